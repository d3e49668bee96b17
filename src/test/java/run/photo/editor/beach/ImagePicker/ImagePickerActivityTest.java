/*
 * Drives ImagePickerActivity in folder mode under Robolectric. open() inserts three images into
 * MediaStore under two relative paths and starts the picker from a host activity through
 * ImagePickerLauncher. It then builds the picker from the intent the host would have launched. One
 * test walks from the folder list into a folder, back out, into another folder and onto an image,
 * and checks the returned intent carries just that image. The other test checks that Back from the
 * folder list cancels.
 */
package run.photo.editor.beach.ImagePicker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Parcel;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import music.MitUtils.ImagePickerLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.photo.editor.beach.ImagePicker.model.Image;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    private ImagePickerActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (String name : new String[]{"DCIM/a.png", "Pictures/b.png", "Pictures/c.png"}) {
            ContentValues values = new ContentValues();
            // The part before the slash becomes the folder, so a.png goes to DCIM and b.png and
            // c.png go to Pictures.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, name.substring(0, name.indexOf('/')));
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name.substring(name.indexOf('/') + 1));
            host.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        ImagePickerLauncher.with(host).setFolderMode(true).setFolderTitle("Album").setRequestCode(100).start();
        // The captured launch intent carries the launcher's extras, so the picker starts with
        // folder mode, the title and the request code.
        return Robolectric.buildActivity(ImagePickerActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    }

    private static void tap(ImagePickerActivity picker, String item) {
        // Looking the position up by label keeps the tests independent of list order.
        int position = ((ArrayAdapter<String>) picker.listView.getAdapter()).getPosition(item);
        picker.listView.performItemClick(null, position, position);
    }

    @Test
    public void tappedImageOfAFolderIsReturned() {
        ImagePickerActivity picker = open();
        // Three images in two relative paths give two folder rows.
        assertEquals(2, picker.listView.getCount());
        tap(picker, "DCIM");
        assertEquals("DCIM", picker.titleView.getText().toString());
        picker.onBackPressed();
        assertEquals("Album", picker.titleView.getText().toString());
        // Back inside a folder returns to the folder list with the launcher's title instead of
        // finishing.
        assertFalse(picker.isFinishing());
        tap(picker, "Pictures");
        tap(picker, "c.png");

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // the result reaches MainActivity as a parcel
        Parcel parcel = Parcel.obtain();
        // Writing to and reading back from a Parcel checks the Image list survives being
        // parcelled, as it must to reach another activity.
        shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ArrayList<Image> images = Intent.CREATOR.createFromParcel(parcel).getParcelableArrayListExtra("ImagePickerImages");
        assertEquals(1, images.size());
        assertEquals("c.png", images.get(0).name);
        assertTrue(images.get(0).c(), images.get(0).c().contains("/Pictures/c"));
    }

    @Test
    public void backFromTheFoldersReturnsNothing() {
        ImagePickerActivity picker = open();
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        // With no image chosen, the picker finishes with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
