/*
 * Static tables shared by the editor screens: eight smiley categories of two drawable ids each, in
 * the order EditActivity indexes them, plus the folder name where pictures are saved and listed
 * and a share caption.
 */
package music.MitUtils;

import run.photo.editor.beach.R;

public class AppConstants {

    /**
     * EditActivity picks from these arrays by SELECT_SMILEY_POSITION, so only positions 0 and 1
     * are in range for any category.
     */
    public static Integer[] cakeSmileys = {R.drawable.smiley_cake_1, R.drawable.smiley_cake_2};
    public static Integer[] cartoonSmileys = {R.drawable.smiley_cartoon_1, R.drawable.smiley_cartoon_2};
    public static Integer[] comicSmileys = {R.drawable.smiley_comic_1, R.drawable.smiley_comic_2};
    public static Integer[] emojiSmileys = {R.drawable.smiley_emoji_1, R.drawable.smiley_emoji_2};
    public static Integer[] faceSmileys = {R.drawable.smiley_face_1, R.drawable.smiley_face_2};
    public static Integer[] flowerSmileys = {R.drawable.smiley_flower_1, R.drawable.smiley_flower_2};
    public static Integer[] glassSmileys = {R.drawable.smiley_glass_1, R.drawable.smiley_glass_2};
    public static Integer[] loveSmileys = {R.drawable.smiley_love_1, R.drawable.smiley_love_2};

    // Folder under public Downloads for saved pictures; the FileProvider paths name it too.
    public static String folderName = "BeachPhotoEditor";
    public static String shareText = "Made with Beach Photo Editor";
}
