/*
 * Runs the edit flow end to end with native graphics, so bitmaps hold real pixels. EditActivity
 * opens a white 200x200 PNG and asks SmileyActivity for a smiley. It then receives two results,
 * one from the real SmileyActivity and one built by hand. A drag moves the second smiley, and Done
 * renders the final picture into SharedImageHolder.finalBitmap, which FinalActivity then shows.
 * The tap helper idles the looper before and after each click, so the grid's children exist and
 * any posted highlight changes have run.
 */
package run.photo.editor.beach.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import music.MitUtils.SharedImageHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import run.photo.editor.beach.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    @Test
    public void smileyPickedInSmileyActivityIsDrawnIntoTheFinalPicture() throws IOException {
        // A temp file keeps the photo out of the app's folders; its Uri is passed as a string
        // extra.
        File photo = File.createTempFile("edit", ".png");
        PhotoFlowTest.png(new FileOutputStream(photo), 200, 200, Color.WHITE, Color.WHITE);
        Intent open = new Intent().putExtra("FINAL_URI", Uri.fromFile(photo).toString());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, open).setup().get();
        edit.findViewById(R.id.btn_smileyEdit).performClick();
        // The smiley button starts SmileyActivity for a result; its intent is used both to build
        // that activity and to route results back.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();

        SmileyActivity smiley = Robolectric.buildActivity(SmileyActivity.class, pick.intent).setup().get();
        // Done with nothing selected only shows a toast.
        shadowOf(smiley).clickMenuItem(R.id.smiley_done);
        assertEquals("Select Atleast 1 Smiley", ShadowToast.getTextOfLatestToast());
        smiley.findViewById(R.id.btn_loveSMILEY).performClick();
        // each tap moves the highlight to the tapped cell
        tap(smiley, 1);
        tap(smiley, 0);
        // After tapping 1 and then 0, cell 0 holds the highlight bitmap and cell 1 is back to a
        // plain colour.
        assertTrue(smiley.gridView.getChildAt(0).getBackground() instanceof BitmapDrawable);
        assertTrue(smiley.gridView.getChildAt(1).getBackground() instanceof ColorDrawable);
        // The final selection is cell 1 of the love category, reported below as category 8,
        // position 1.
        tap(smiley, 1);
        shadowOf(smiley).clickMenuItem(R.id.smiley_done);
        Intent picked = shadowOf(smiley).getResultIntent();
        assertEquals("8", picked.getStringExtra("CATAGORY_NAME"));
        assertEquals(1, picked.getIntExtra("SELECT_SMILEY_POSITION", -1));

        // The real result goes back first, then a second one carrying only a category, which adds
        // the second smiley that index 1 refers to below.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(smiley).getResultCode(), picked);
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("CATAGORY_NAME", "2"));
        // Idling lets the added smileys be laid out before their window positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        // the cartoon smiley, on top of the love smiley, is dragged a smiley's width to the left
        ImageView cartoon = edit.smileys.get(1);
        int[] at = new int[2];
        cartoon.getLocationInWindow(at);
        // The drag starts at the smiley's centre and moves left by its own width.
        PhotoFlowTest.drag(edit, at[0] + cartoon.getWidth() / 2f, at[1] + cartoon.getHeight() / 2f, -cartoon.getWidth(), 0);
        edit.findViewById(R.id.btn_doneEdit).performClick();
        Bitmap love = BitmapFactory.decodeResource(edit.getResources(), R.drawable.smiley_love_2);
        // Smiley 0 kept the love bitmap, so the chosen position 1 mapped to smiley_love_2.
        assertTrue(((BitmapDrawable) edit.smileys.get(0).getDrawable()).getBitmap().sameAs(love));
        // on the white photo, 200 pixels wide, each smiley is 50 wide
        Bitmap result = SharedImageHolder.finalBitmap;
        assertEquals(200, result.getWidth());
        // The untouched love smiley sits at the photo's centre, so pixel (100, 100) matches the
        // centre of its bitmap.
        assertEquals(love.getPixel(love.getWidth() / 2, love.getHeight() / 2), result.getPixel(100, 100));
        Bitmap drawn = ((BitmapDrawable) cartoon.getDrawable()).getBitmap();
        // The cartoon smiley, also at the centre, moved one 50-pixel width left: 100 - 50 = 50.
        assertEquals(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2), result.getPixel(50, 100));
        // A corner far from both smileys keeps the photo's white.
        assertEquals(Color.WHITE, result.getPixel(5, 5));

        Intent next = shadowOf(edit).getNextStartedActivity();
        FinalActivity finalActivity = Robolectric.buildActivity(FinalActivity.class, next).setup().get();
        // FinalActivity shows the same bitmap instance that EditActivity stored.
        assertSame(result, ((BitmapDrawable) finalActivity.imageView.getDrawable()).getBitmap());
    }

    private static void tap(SmileyActivity smiley, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        smiley.gridView.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
