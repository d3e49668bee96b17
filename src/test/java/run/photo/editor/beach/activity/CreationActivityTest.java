/*
 * Tests the saved-creations gallery and its full-screen viewer. PNG files written into the app's
 * folder under public Downloads fill CreationActivity's grid. A grid click starts
 * CreationViewActivity with the position, count and path list as extras. The viewer's share,
 * delete and swipe actions are then driven through its buttons and touch events. The counts of two
 * and three files assume the folder starts empty in each test. The helpers swipe, share and delete
 * wrap the touch, chooser and dialog steps that the tests repeat.
 */
package run.photo.editor.beach.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import music.MitUtils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import run.photo.editor.beach.R;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {

    @Test
    public void creationOpensViewerThatSharesAndDeletes() throws IOException {
        // The gallery reads the app's named folder under public Downloads, so the fixtures go
        // there; mkdirs also creates any missing parent folders.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), AppConstants.folderName);
        dir.mkdirs();
        // Set before any activity is built, so both screens see mounted storage when they are
        // created later in this test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Two solid 8x8 images, red and blue, make exactly two entries; png closes each stream
        // itself.
        PhotoFlowTest.png(new FileOutputStream(new File(dir, "a.png")), 8, 8, Color.RED, Color.RED);
        PhotoFlowTest.png(new FileOutputStream(new File(dir, "b.png")), 8, 8, Color.BLUE, Color.BLUE);
        // Kept in the file system's listing order, which the expected path array and the later
        // share and delete checks compare against, so the test never assumes a.png comes first.
        File[] listed = dir.listFiles();
        // Robolectric's MediaStore can't delete by _data: without it the resolver records the delete
        ShadowContentResolver.registerProviderInternal("media", null);

        // setup runs create, start and resume, so the grid's adapter is filled before its count is
        // read.
        CreationActivity creation = Robolectric.buildActivity(CreationActivity.class).setup().get();
        assertEquals(2, creation.gridView.getCount());
        // Position 1 is the second entry of listed and becomes the viewer's starting page.
        creation.gridView.performItemClick(null, 1, 1);
        Intent open = shadowOf(creation).getNextStartedActivity();
        assertEquals(CreationViewActivity.class.getName(), open.getComponent().getClassName());
        // The viewer gets position 1, size 2 and the full path list in listing order.
        assertEquals(1, open.getIntExtra("position", -1));
        assertEquals(2, open.getIntExtra("size", 0));
        assertArrayEquals(new String[]{listed[0].getAbsolutePath(), listed[1].getAbsolutePath()},
                open.getStringArrayExtra("filepath"));

        // Built from the very intent the grid started, so the viewer sees the same extras.
        CreationViewActivity viewer = Robolectric.buildActivity(CreationViewActivity.class, open).setup().get();
        // The label is one-based: position 1 of 2 reads 2/2.
        assertEquals("2/2", viewer.countLabel.getText().toString());
        Uri shared = share(viewer);
        // The file goes out as a content Uri under the app's provider authority, and it names the
        // file on the current page.
        assertEquals("run.photo.editor.beach.provider", shared.getAuthority());
        assertEquals(listed[1].getName(), shared.getLastPathSegment());

        // The first delete removes the file on the current page, the second listed one.
        delete(viewer);
        // The shadow resolver records the MediaStore delete, which selects the row by its _data
        // path; the canonical path is what the argument must hold.
        ShadowContentResolver.DeleteStatement row = shadowOf(viewer.getContentResolver()).getDeleteStatements().get(0);
        assertEquals("_data=?", row.getWhere());
        assertEquals(listed[1].getCanonicalPath(), row.getSelectionArgs()[0]);
        // files is static on CreationViewActivity, so its length shows the list shrank from two to
        // one, and the label follows.
        assertEquals(1, CreationViewActivity.files.length);
        assertEquals("1/1", viewer.countLabel.getText().toString());

        // Deleting the only remaining file leaves nothing to show, so the viewer finishes.
        delete(viewer);
        assertTrue(viewer.isFinishing());

        // the viewer acts on the paths it was handed, whatever order the folder lists them in
        Intent reversed = new Intent().putExtra("position", 0)
                .putExtra("filepath", new String[]{listed[1].getAbsolutePath(), listed[0].getAbsolutePath()});
        // Position 0 of the reversed array is listed[1], so sharing must name that file.
        viewer = Robolectric.buildActivity(CreationViewActivity.class, reversed).setup().get();
        assertEquals(listed[1].getName(), share(viewer).getLastPathSegment());
    }

    @Test
    public void swipePagesTheViewerAndThePageOutlivesRecreation() throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), AppConstants.folderName);
        dir.mkdirs();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Three identical red images; only their count matters here.
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            PhotoFlowTest.png(new FileOutputStream(new File(dir, name)), 8, 8, Color.RED, Color.RED);
        }
        // No filepath extra, only position and size, so the three pages here come from the folder.
        Intent open = new Intent().putExtra("position", 0).putExtra("size", 3);
        ActivityController<CreationViewActivity> controller = Robolectric.buildActivity(CreationViewActivity.class, open).setup();
        assertEquals("1/3", controller.get().countLabel.getText().toString());

        // A leftward swipe (-1) moves forward one page, from 1/3 to 2/3.
        swipe(controller.get(), -1);
        assertEquals("2/3", controller.get().countLabel.getText().toString());
        swipe(controller.get(), 1);
        assertEquals("1/3", controller.get().countLabel.getText().toString());
        // A rightward swipe on the first page stays at 1/3, with no wrap-around.
        swipe(controller.get(), 1);
        assertEquals("1/3", controller.get().countLabel.getText().toString());
        swipe(controller.get(), -1);
        swipe(controller.get(), -1);
        // The third leftward swipe would go past the last page, so the label stays at 3/3.
        swipe(controller.get(), -1);
        assertEquals("3/3", controller.get().countLabel.getText().toString());

        // recreate destroys and rebuilds the activity; the page must come back from saved state,
        // not from the start intent's position 0.
        controller.recreate();
        assertEquals("3/3", controller.get().countLabel.getText().toString());
    }

    /** Swipes across the middle of the pager, to the left for direction -1. */
    private static void swipe(CreationViewActivity viewer, int direction) {
        // Window coordinates of the pager's top-left, because drag dispatches through the
        // activity's window.
        int[] at = new int[2];
        viewer.pager.getLocationInWindow(at);
        float width = viewer.pager.getWidth();
        // Starts at the pager's centre and moves a third of its width. For example, a 300-pixel
        // pager at x 0 swiped left goes from 150 to 50, with the vertical position unchanged.
        PhotoFlowTest.drag(viewer, at[0] + width / 2, at[1] + viewer.pager.getHeight() / 2f, direction * width / 3, 0);
    }

    /**
     * Clicks share and unwraps the chooser: the chooser carries the real send intent in
     * EXTRA_INTENT, and that intent's EXTRA_STREAM is the shared Uri.
     */
    private static Uri share(CreationViewActivity viewer) {
        viewer.findViewById(R.id.btn_sharefullgallery).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    /**
     * Clicks delete, presses the dialog's positive button, then idles the main looper so work
     * posted by the confirmation runs before the caller asserts.
     */
    private static void delete(CreationViewActivity viewer) {
        viewer.findViewById(R.id.btn_deletefullgallery).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
