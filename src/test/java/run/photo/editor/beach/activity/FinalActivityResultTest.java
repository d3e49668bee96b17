/*
 * Drives FinalActivity through its four buttons, using the bitmap it finds in
 * SharedImageHolder.finalBitmap. Save asks for confirmation and the media-image permission, then
 * writes one file into the app's Downloads folder and passes it to the media scanner.
 * Set-wallpaper hands the bitmap to WallpaperManager, home restarts MainActivity as a fresh task,
 * and back only finishes. Wallpaper is a shadow whose setBitmap just keeps the bitmap it gets, so
 * the test can compare instances.
 */
package run.photo.editor.beach.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;

import music.MitUtils.AppConstants;
import music.MitUtils.SharedImageHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import run.photo.editor.beach.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FinalActivityResultTest.Wallpaper.class)
public class FinalActivityResultTest {

    // Robolectric 4.18.1's ShadowWallpaperManager names android.app.wallpaper.WallpaperDescription,
    // absent from SDK 35, so WallpaperManager cannot load; this records the bitmap instead.
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Static, so the test reads what the last setBitmap call received; nothing here clears it
         * between tests.
         */
        static Bitmap bitmap;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            Wallpaper.bitmap = bitmap;
            return 1;
        }
    }

    @Test
    public void showsSavesSetsWallpaperGoesHomeAndBack() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Stored before the activity is built, since the image view already shows it right after
        // setup.
        SharedImageHolder.finalBitmap = bitmap;
        FinalActivity activity = Robolectric.buildActivity(FinalActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        assertSame(bitmap, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_next)).getDrawable()).getBitmap());

        activity.findViewById(R.id.btn_save).performClick();
        // Save asks in a dialog first, and the permission request follows the positive answer.
        confirm();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        // The grant and the result are delivered by hand, with 0 meaning granted, and that result
        // leads to the write.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{0});
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                AppConstants.folderName).listFiles();
        // Exactly one file appears, so one confirmation writes once.
        assertEquals(1, saved.length);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));

        activity.findViewById(R.id.btn_setWall).performClick();
        confirm();
        // The shadow received the same instance the screen was showing.
        assertSame(bitmap, Wallpaper.bitmap);

        activity.findViewById(R.id.btn_home).performClick();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // With both flags, MainActivity replaces the whole task, and this screen finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertTrue(activity.isFinishing());

        // A second instance tests back on its own, since the first one has already finished.
        FinalActivity second = Robolectric.buildActivity(FinalActivity.class).setup().get();
        second.findViewById(R.id.btn_back).performClick();
        assertTrue(second.isFinishing());
    }

    /**
     * Presses the latest dialog's positive button and idles the main looper so the work it posts
     * runs before the next assertion.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
