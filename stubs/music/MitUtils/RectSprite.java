// Stand-in for SpinKit's RectSprite: fills its draw bounds, scaled vertically about their centre.
package music.MitUtils;

import android.graphics.Canvas;

public abstract class RectSprite extends Sprite {
    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Only the vertical scale is applied, unlike SpinKit's Sprite, which also applies its
        // other scales, rotation and translation before drawing.
        canvas.scale(1f, scaleY, drawBounds.exactCenterX(), drawBounds.exactCenterY());
        canvas.drawRect(drawBounds, paint);
        canvas.restore();
    }
}
