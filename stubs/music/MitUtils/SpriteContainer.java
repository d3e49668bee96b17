// Stand-in for SpinKit's SpriteContainer: a sprite drawn as the sprites it creates.
package music.MitUtils;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class SpriteContainer extends Sprite implements Drawable.Callback {
    public final Sprite[] sprites;

    public SpriteContainer() {
        sprites = createSprites();
        for (Sprite sprite : sprites) {
            sprite.setCallback(this);
        }
    }

    public abstract Sprite[] createSprites();

    public int getSpriteCount() {
        return sprites.length;
    }

    public Sprite getSprite(int index) {
        return sprites[index];
    }

    /** The largest square centred in bounds. */
    public Rect clipBounds(Rect bounds) {
        int half = Math.min(bounds.width(), bounds.height()) / 2;
        return new Rect(bounds.centerX() - half, bounds.centerY() - half,
            bounds.centerX() + half, bounds.centerY() + half);
    }

    /** The container has no animation of its own; its sprites have theirs. */
    @Override
    public ValueAnimator createAnimation() {
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        for (Sprite sprite : sprites) {
            sprite.draw(canvas);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
