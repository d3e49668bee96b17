/*
 * Robolectric tests of the crop screen. A host activity launches CropImageActivity through the
 * CropImage builder, and the test then builds a real activity from the recorded intent and reads
 * back the result code and result Uri. The photo sits in the host's cache directory, and the
 * second test never writes it, so the crop screen finds nothing to read.
 */
package run.photo.editor.beach.crop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import run.photo.editor.beach.R;
import run.photo.editor.beach.activity.PhotoFlowTest;

/**
 * Native graphics mode gives bitmaps real pixels, which is what lets the decoded crop be checked
 * colour by colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final File photo = new File(host.getCacheDir(), "wide.png");

    private CropImageActivity open() {
        CropImage.a(Uri.fromFile(photo)).r(CropImageView.d.ON).B(false).q(true).g(1, 1).N(host);
        // The launch only records the intent on the host's shadow, and building an activity from
        // that intent is what runs the crop screen.
        return Robolectric.buildActivity(CropImageActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void cropKeepsTheDraggedSquareFrame() throws IOException {
        // red left half, blue right half; the 40x40 frame dragged to the right edge starts at x 20
        PhotoFlowTest.png(new FileOutputStream(photo), 60, 40, 0xffff0000, 0xff0000ff);
        CropImageActivity crop = open();
        crop.cropImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        crop.cropImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1000, 10, 0));
        crop.findViewById(R.id.btn_crop).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri result = CropImage.b(shadowOf(crop).getResultIntent()).g();
        Bitmap cropped = BitmapFactory.decodeStream(crop.getContentResolver().openInputStream(result));
        assertEquals(40, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        // The frame starts at x 20 on the 60-wide photo, and red fills x 0 to 29. So crop columns
        // 0 to 9 come from red x 20 to 29, and column 10 comes from blue x 30.
        assertEquals(0xffff0000, cropped.getPixel(9, 0));
        assertEquals(0xff0000ff, cropped.getPixel(10, 0));
    }

    @Test
    public void unreadablePhotoGives204() {
        assertEquals(204, shadowOf(open()).getResultCode());
    }
}
