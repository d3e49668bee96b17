/*
 * Keeps the crop frame in photo-pixel coordinates, so setImage, getCroppedImage and the touch
 * clamp never depend on the view's size. Only onDraw maps photo to screen: it fits and centres the
 * photo, then stores the scale and offsets that onTouchEvent uses to turn finger motion back into
 * photo pixels. setImage must run first; until then, drawing and touch both return early. The
 * frame is only moved, never resized, so it keeps the size setImage chose.
 */
package run.photo.editor.beach.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a photo fitted into the view with a crop frame over it. The frame is kept in photo pixels
 * and moves with a touch drag, never leaving the photo.
 */
public class CropImageView extends View {

    /**
     * Guidelines: ON draws the frame's thirds.
     */
    public enum d {
        OFF, ON
    }

    /**
     * A crop result; g() is the cropped picture's Uri.
     */
    public static class b {
        public Uri uri;

        public b(Uri uri) {
            this.uri = uri;
        }

        public Uri g() {
            return uri;
        }
    }

    /**
     * Null until setImage runs; onDraw and onTouchEvent test this field to know whether an image
     * is set.
     */
    public Bitmap bitmap;
    public RectF frame = new RectF();
    public boolean guidelines;
    public Paint paint = new Paint();
    /**
     * View pixels per photo pixel, and the photo's offset in the view; set on each draw.
     */
    public float scale = 1, offsetX, offsetY;
    /**
     * Last finger position in view pixels. It is updated on every event so each move is measured
     * from the previous one.
     */
    public float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows bitmap with the largest centred frame of aspectX:aspectY, or a frame over the whole
     * photo when the ratio is not fixed.
     */
    public void setImage(Bitmap bitmap, boolean fixAspectRatio, int aspectX, int aspectY, boolean guidelines) {
        this.bitmap = bitmap;
        this.guidelines = guidelines;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (fixAspectRatio) {
            // Cross-multiplying compares the two ratios without dividing. Example: a 4000x3000
            // photo at 1:1 gives 4000 > 3000, so the width is trimmed to 3000 and the frame is
            // 3000x3000 with left 500 and top 0.
            if (w * aspectY > h * aspectX) {
                // h is a float, so the division happens in float before rounding and cannot
                // truncate to an integer quotient.
                w = Math.round(h * aspectX / aspectY);
            } else {
                h = Math.round(w * aspectY / aspectX);
            }
        }
        // Half the unused width and height go on each side, which centres the frame on the photo.
        float left = (bitmap.getWidth() - w) / 2;
        float top = (bitmap.getHeight() - h) / 2;
        frame.set(left, top, left + w, top + h);
        invalidate();
    }

    /**
     * The part of the photo inside the frame.
     */
    public Bitmap getCroppedImage() {
        // The float frame is rounded to whole pixels because createBitmap takes int coordinates.
        return Bitmap.createBitmap(bitmap, Math.round(frame.left), Math.round(frame.top),
                Math.round(frame.width()), Math.round(frame.height()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // Taking the smaller factor fits the whole photo inside the view. Example: a 1080x1920
        // view with a 4000x3000 photo gives min(0.27, 0.64) = 0.27, so the photo is drawn 1080x810
        // and offsetY is (1920 - 810) / 2 = 555.
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2;
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The canvas is scaled, so dividing by scale keeps the stroke 3 view pixels wide at any
        // zoom.
        paint.setStrokeWidth(3 / scale);
        canvas.drawRect(frame, paint);
        if (guidelines) {
            for (int i = 1; i < 3; i++) {
                // i = 1 and 2 place lines at one third and two thirds of the frame on each axis.
                float x = frame.left + frame.width() * i / 3;
                float y = frame.top + frame.height() * i / 3;
                canvas.drawLine(x, frame.top, x, frame.bottom, paint);
                canvas.drawLine(frame.left, y, frame.right, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // A DOWN event does not move the frame but still reaches the updates below, so the first
        // MOVE is measured from where the finger landed.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dividing by scale turns view pixels into photo pixels: at scale 0.27, a 27-pixel
            // drag moves the frame 100 photo pixels.
            float dx = (event.getX() - lastX) / scale;
            float dy = (event.getY() - lastY) / scale;
            // clamp so the frame stays on the photo
            dx = Math.max(-frame.left, Math.min(dx, bitmap.getWidth() - frame.right));
            dy = Math.max(-frame.top, Math.min(dy, bitmap.getHeight() - frame.bottom));
            frame.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        // Returning true claims the gesture, so the view keeps getting the MOVE events that
        // follow.
        return true;
    }
}
