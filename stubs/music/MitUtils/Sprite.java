// Stand-in for SpinKit's Sprite: a drawable shape with a vertical scale that its own animation
// drives, started after its delay.
package music.MitUtils;

import android.animation.ValueAnimator;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable implements Animatable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect drawBounds = new Rect();
    public float scaleY = 1f;
    public int animationDelay;
    public ValueAnimator animator;

    public Sprite() {
        paint.setColor(0xFF9E9E9E);
    }

    /** The animation that drives this sprite; it is started after the animation delay. */
    public abstract ValueAnimator createAnimation();

    public void setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds = new Rect(left, top, right, bottom);
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = createAnimation();
        }
        animator.setStartDelay(animationDelay);
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
