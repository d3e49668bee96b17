/*
 * The photo comes from the FINAL_URI content URI. Each Smiley tap runs SmileyActivity for a
 * result, and the chosen drawable is added as a draggable ImageView over the photo. Done works
 * only once a photo was decoded. It maps every smiley's view position back into photo pixels
 * through the photo view's image matrix, draws them onto a copy, stores that in SharedImageHolder
 * and starts FinalActivity.
 */
package run.photo.editor.beach.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.util.ArrayList;

import music.MitUtils.AppConstants;
import music.MitUtils.SharedImageHolder;

import run.photo.editor.beach.MitUtils.AdsGridServiceUtils.AppController;
import run.photo.editor.beach.R;

/**
 * Shows the "FINAL_URI" photo and lays smileys picked in SmileyActivity over it. Done draws the
 * photo with its smileys, each where it was dragged, into SharedImageHolder.finalBitmap and opens
 * FinalActivity.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    public FrameLayout photoContainer;
    public ImageView photoView;
    public Bitmap photo;
    /**
     * Kept in the order they were added, so later smileys are drawn over earlier ones.
     */
    public ArrayList<ImageView> smileys = new ArrayList<>();
    /**
     * The gap between the dragged view's corner and the finger, set on ACTION_DOWN and reused by
     * the following move events.
     */
    public float touchOffsetX;
    public float touchOffsetY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        AppController.getInstance().trackScreen("7", "EditActivity");
        photoContainer = findViewById(R.id.frame_edit);
        photoView = findViewById(R.id.img_edit);
        findViewById(R.id.btn_smileyEdit).setOnClickListener(this);
        findViewById(R.id.btn_doneEdit).setOnClickListener(this);
        try {
            // A missing FINAL_URI makes Uri.parse throw, which is caught, so photo stays null and
            // Done does nothing.
            InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("FINAL_URI")));
            // Null when the stream cannot be decoded.
            photo = BitmapFactory.decodeStream(in);
            in.close();
            photoView.setImageBitmap(photo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_smileyEdit) {
            // Request code 1 is the one onActivityResult checks.
            startActivityForResult(new Intent(this, SmileyActivity.class), 1);
        } else if (photo != null) {
            drawFinalBitmap();
            startActivity(new Intent(this, FinalActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // CATAGORY_NAME "1" to "8" follows SmileyActivity's category order
            Integer[][] categories = {AppConstants.cakeSmileys, AppConstants.cartoonSmileys,
                    AppConstants.comicSmileys, AppConstants.emojiSmileys, AppConstants.faceSmileys,
                    AppConstants.flowerSmileys, AppConstants.glassSmileys, AppConstants.loveSmileys};
            // For example, CATAGORY_NAME "3" picks index 2, comicSmileys. A missing extra makes
            // parseInt throw NumberFormatException.
            Integer[] smileyIds = categories[Integer.parseInt(data.getStringExtra("CATAGORY_NAME")) - 1];
            // A missing position defaults to 0, the first smiley of the category.
            addSmiley(smileyIds[data.getIntExtra("SELECT_SMILEY_POSITION", 0)]);
        }
    }

    /**
     * Puts the smiley in the middle of the photo area, a quarter of its width wide.
     */
    public final void addSmiley(int drawableId) {
        ImageView smiley = new ImageView(this);
        smiley.setImageBitmap(BitmapFactory.decodeResource(getResources(), drawableId));
        // Uses the measured width, so before layout the size would be 0.
        int size = photoContainer.getWidth() / 4;
        photoContainer.addView(smiley, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        smileys.add(smiley);
        smiley.setOnTouchListener(this);
    }

    /**
     * A smiley follows the finger that drags it.
     */
    @Override
    public boolean onTouch(View smiley, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used because the view moves under the finger. Example: a
            // smiley at x=100 touched at raw 300 gets offset -200, and a move to raw 350 puts it
            // at 150.
            touchOffsetX = smiley.getX() - event.getRawX();
            touchOffsetY = smiley.getY() - event.getRawY();
        } else {
            smiley.setX(event.getRawX() + touchOffsetX);
            smiley.setY(event.getRawY() + touchOffsetY);
        }
        // Consuming every event keeps the move events coming to this view.
        return true;
    }

    /**
     * Draws each smiley onto a copy of the photo, mapping its place over the view into photo
     * pixels through the photo view's image matrix.
     */
    public final void drawFinalBitmap() {
        // A mutable ARGB_8888 copy lets the canvas draw on it while photo stays unchanged.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        float[] m = new float[9];
        // Only translation and scale entries are read, which covers the fit matrices ImageView
        // builds.
        photoView.getImageMatrix().getValues(m);
        for (ImageView smiley : smileys) {
            // Subtracting the photo view's position turns container coordinates into view
            // coordinates. Example: scale 0.5 and translation 0, with the smiley 250 px into the
            // view, gives left 500 in photo pixels.
            float left = (smiley.getX() - photoView.getX() - m[Matrix.MTRANS_X]) / m[Matrix.MSCALE_X];
            float top = (smiley.getY() - photoView.getY() - m[Matrix.MTRANS_Y]) / m[Matrix.MSCALE_Y];
            // The size is divided by the same scale, so a 250 px smiley becomes 500 photo pixels
            // wide at scale 0.5.
            RectF place = new RectF(left, top, left + smiley.getWidth() / m[Matrix.MSCALE_X],
                    top + smiley.getHeight() / m[Matrix.MSCALE_Y]);
            // A null source rectangle draws the whole smiley bitmap, scaled into place.
            canvas.drawBitmap(((BitmapDrawable) smiley.getDrawable()).getBitmap(), null, place, null);
        }
        // Replaces any earlier result; FinalActivity is started right after.
        SharedImageHolder.finalBitmap = result;
    }
}
