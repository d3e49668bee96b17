/*
 * Loading-indicator drawable made of five rectangle sprites that stretch vertically from 40% to
 * full height and back, one after another. createSprites builds the bars with animation delays 100
 * ms apart. onBoundsChange places them side by side in equal slots.
 */
package music.MitUtils;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;

/**
 * 五条竖线向上跳动
 */
public class BouncingBars extends SpriteContainer {

    @Override
    public Sprite[] createSprites() {
        BarAnimation[] barAnimations = new BarAnimation[5];
        for (int i = 0; i < 5; i++) {
            barAnimations[i] = new BarAnimation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The delays rise by 100 ms per bar, so bar 0 waits 600 ms and bar 4 waits 1000
                // ms, which staggers the bounce from left to right.
                barAnimations[i].setAnimationDelay(i * 100 + 600);
            } else {
                // Keeps the same 100 ms stagger from a negative base: bar 0 gets -1200 and bar 4
                // gets -800.
                barAnimations[i].setAnimationDelay(i * 100 - 1200);
            }
        }
        return barAnimations;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect r = clipBounds(bounds);
        // The bounds are split into equal slots, one per sprite. Integer division drops any
        // remainder pixels.
        int slotWidth = r.width() / getSpriteCount();
        // The bar width is 3/5 of a fifth of the width. For a width of 100, slots are 20 wide and
        // bars 12 wide.
        int barWidth = r.width() / 5 * 3 / 5;
        for (int i = 0; i < getSpriteCount(); i++) {
            Sprite bar = getSprite(i);
            // Each bar is inset by a fifth of its slot, so with slots of 20 bar i spans 4 + 20i to
            // 16 + 20i.
            int left = r.left + i * slotWidth + slotWidth / 5;
            int right = left + barWidth;
            bar.setDrawBounds(left, r.top, right, r.bottom);
        }
    }

    public class BarAnimation extends RectSprite {
        public BarAnimation() {
            super();
            // Starts at 40% height, the same value as the animation's first keyframe, so the bar
            // does not jump when animation begins.
            setScaleY(0.4f);
        }

        @Override
        public ValueAnimator createAnimation() {
            // Keyframes over the 1200 ms cycle: 40% at 0, full height at 0.2 (240 ms), back to 40%
            // at 0.4 (480 ms), then held until the cycle ends.
            float[] fractions = {0f, 0.2f, 0.4f, 1f};
            return new SpriteAnimatorBuilder(this)
                .scaleY(fractions, 0.4f, 1f, 0.4f, 0.4f)
                .duration(1200L)
                .easeInOut(fractions)
                .build();
        }
    }
}
