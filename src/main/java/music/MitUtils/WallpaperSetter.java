/*
 * handleBitmap picks an action by a string code. Code "1" writes a PNG under the public Downloads
 * folder named at construction and asks the media scanner to index it. Code "3" hands the bitmap
 * to WallpaperManager. Failures are only printed.
 */
package music.MitUtils;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture into Downloads/folderName or sets it as the wallpaper.
 */
public class WallpaperSetter {

    public Activity activity;
    public String folderName;

    public WallpaperSetter(Activity activity, String folderName, String shareText) {
        this.activity = activity;
        this.folderName = folderName;
    }

    /**
     * Mode "1" saves the bitmap as a PNG and has MediaStore record it; mode "3" sets it as the wallpaper.
     */
    public void handleBitmap(Bitmap bitmap, String mode) {
        try {
            // A null mode throws NullPointerException, which the IOException catch does not take.
            // Any mode other than "1" or "3" does nothing.
            if (mode.equals("1")) {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName);
                dir.mkdirs();
                // The millisecond timestamp keeps names apart for saves at least a millisecond
                // apart.
                File file = new File(dir, "Photo_" + System.currentTimeMillis() + ".png");
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // The scan records the file in MediaStore with its path as DATA, by which
                // CreationViewActivity deletes it; since Android 10 an insert may not set DATA.
                MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
                // The toast is shown while the asynchronous scan may still be running.
                ToastHelper.show(activity, "Saved to Download/" + folderName);
            } else if (mode.equals("3")) {
                // An IOException here goes to the catch below, and no message is shown.
                WallpaperManager.getInstance(activity).setBitmap(bitmap);
            }
        } catch (IOException e) {
            // Errors are only printed, so the caller gets no sign that the save or wallpaper call
            // failed.
            e.printStackTrace();
        }
    }
}
