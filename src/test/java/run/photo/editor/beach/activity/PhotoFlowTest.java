/*
 * Tests how a photo reaches the editor. A camera capture or a gallery pick started from
 * MainActivity goes to the crop screen under request code 203, and a successful crop opens
 * EditActivity with the cropped Uri. The camera path keeps cameraImageUri, the entry the camera
 * writes into. That Uri must survive recreation, be deleted on cancel and stay null without a
 * camera. The file also holds png and drag, which the other activity tests use for image fixtures
 * and synthetic swipes; native graphics make compression and pixels real.
 */
package run.photo.editor.beach.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import run.photo.editor.beach.ImagePicker.ImagePickerActivity;
import run.photo.editor.beach.ImagePicker.model.Image;
import run.photo.editor.beach.R;
import run.photo.editor.beach.crop.CropImageActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFlowTest {

    /** Writes a w x h PNG, its left half in left and its right half in right. */
    public static void png(OutputStream out, int w, int h, int left, int right) throws IOException {
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major, so index i is column i % w, and columns below w / 2 take left.
            // For w = 8, columns 0-3 are left and 4-7 right; for w = 5, only columns 0-1 are left.
            pixels[i] = i % w < w / 2 ? left : right;
        }
        Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        // The stream is closed here, so each caller passes a fresh stream.
        out.close();
    }

    /** Drags a finger through the activity's window from (x, y) by (dx, dy), in window pixels. */
    public static void drag(Activity activity, float x, float y, float dx, float dy) {
        // All three events share this down time; each one is 50 ms later in event time.
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // step is 0 for DOWN and 1 for MOVE and UP, so the finger jumps straight to (x + dx, y
            // + dy) and lifts there. For example, x 150 and dx -100 give 150, 50, 50.
            float step = Math.min(i, 1);
            // Dispatching on the activity routes the event through its window, so coordinates are
            // window pixels; the last argument is the meta state.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, actions[i], x + dx * step, y + dy * step, 0));
        }
    }

    /**
     * A new resumed MainActivity for each test, since JUnit makes one test instance per method.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private ShadowActivity.IntentForResult capture() {
        // The camera feature is turned on first, because without it the button only shows a toast,
        // as withoutACameraOnlyAToastShows checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.camera", true);
        main.findViewById(R.id.btn_cameraCS).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(0, capture.requestCode);
        return capture;
    }

    @Test
    public void cameraPhotoIsCroppedThenEdited() throws IOException {
        ShadowActivity.IntentForResult capture = capture();
        // Writes the picture into the Uri the app handed out, then reports success with no data
        // intent, so the app must rely on its stored Uri.
        png(main.getContentResolver().openOutputStream(main.cameraImageUri), 40, 30, 0xffff0000, 0xff0000ff);
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        CropImageActivity cropActivity = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // Crops with the screen's initial selection; the result must come back as RESULT_OK.
        cropActivity.findViewById(R.id.btn_crop).performClick();
        ShadowActivity cropped = shadowOf(cropActivity);
        assertEquals(Activity.RESULT_OK, cropped.getResultCode());
        // The crop result is fed back under the crop intent, so main sees request code 203.
        shadowOf(main).receiveResult(crop.intent, cropped.getResultCode(), cropped.getResultIntent());

        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // EditActivity gets the cropped Uri as a string extra, not as intent data.
        assertEquals(cropped.getResultIntent().getData().toString(), edit.getStringExtra("FINAL_URI"));
    }

    @Test
    public void cancelledCaptureDeletesItsEntry() {
        shadowOf(main).receiveResult(capture().intent, Activity.RESULT_CANCELED, null);
        // The entry made for the capture is gone after a cancel, so the query finds no rows.
        assertEquals(0, main.getContentResolver().query(main.cameraImageUri, null, null, null, null).getCount());
    }

    @Test
    public void aCaptureOutlivesTheScreensRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.camera", true);
        controller.get().findViewById(R.id.btn_cameraCS).performClick();
        Uri photo = controller.get().cameraImageUri;
        // The rebuilt activity had no camera click of its own, so its Uri must come from saved
        // state; the result is delivered directly under request code 0.
        controller.recreate();
        controller.get().onActivityResult(0, Activity.RESULT_OK, null);
        // The crop request carries that same Uri as its data.
        assertEquals(photo, shadowOf(controller.get()).getNextStartedActivityForResult().intent.getData());
    }

    @Test
    public void withoutACameraOnlyAToastShows() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.camera", false);
        // Clears the intents left from setup, so the null check below sees only this click.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.btn_cameraCS).performClick();
        assertEquals("Sorry! Your device doesn't support Camera.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        // No Uri is created when there is no camera.
        assertNull(main.cameraImageUri);
    }

    @Test
    public void galleryPickIsCropped() throws IOException {
        main.findViewById(R.id.btn_galleryCS).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        File file = new File(main.getCacheDir(), "pick.png");
        png(new FileOutputStream(file), 8, 8, 0xffff0000, 0xff0000ff);
        ArrayList<Image> images = new ArrayList<>();
        // An Image naming a real file in the cache dir; the crop request's data must be that
        // file's Uri.
        images.add(new Image(1, "pick.png", file.getPath()));
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(Uri.fromFile(file), crop.intent.getData());
    }
}
