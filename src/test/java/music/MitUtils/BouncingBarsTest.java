/*
 * Checks BouncingBars under Robolectric. With 100x100 bounds it must lay out five bars in 20-pixel
 * slots, each 12 wide with a 4-pixel inset, with delays rising by 100 ms from 600. Each bar rests
 * at scale 0.4 and has a 1200 ms animation that is at full height at fraction 0.2. The second test
 * starts all five bars and steps the clock to check that the delays stagger them.
 */
package music.MitUtils;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class BouncingBarsTest {
    @Test
    public void laysFiveBarsInEqualSlotsEachAnimated() {
        BouncingBars bars = new BouncingBars();
        bars.setBounds(0, 0, 100, 100);
        assertEquals(5, bars.getSpriteCount());
        for (int i = 0; i < 5; i++) {
            Sprite bar = bars.getSprite(i);
            // Slot i spans i*20 to i*20+20; for example, bar 2 is drawn from 44 to 56.
            assertEquals(new Rect(i * 20 + 4, 0, i * 20 + 16, 100), bar.drawBounds);
            assertEquals(600 + i * 100, bar.animationDelay);
            assertEquals(0.4f, bar.scaleY, 0f);
            ValueAnimator animation = bar.createAnimation();
            assertEquals(1200, animation.getDuration());
            // scaleY is read immediately after setting the fraction, so the animation must write
            // its value on that call.
            animation.setCurrentFraction(0.2f);
            assertEquals(1f, bar.scaleY, 1e-4f);
        }
    }

    @Test
    public void barsStartedTogetherJumpOneAfterAnother() {
        ShadowChoreographer.setPaused(true);
        BouncingBars bars = new BouncingBars();
        for (int i = 0; i < 5; i++) {
            bars.getSprite(i).createAnimation().start();
        }
        // a paused choreographer draws a frame each time the clock moves
        for (int ms = 0; ms < 840; ms += 10) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // the first bar is rising while the last has not started
        assertTrue(bars.getSprite(0).scaleY > 0.6f);
        assertEquals(0.4f, bars.getSprite(4).scaleY, 1e-3f);
    }
}
