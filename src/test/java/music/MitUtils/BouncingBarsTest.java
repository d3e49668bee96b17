package music.MitUtils;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BouncingBarsTest {
    @Test
    public void laysFiveBarsInEqualSlotsEachAnimated() {
        BouncingBars bars = new BouncingBars();
        bars.setBounds(0, 0, 100, 100);
        assertEquals(5, bars.getSpriteCount());
        for (int i = 0; i < 5; i++) {
            Sprite bar = bars.getSprite(i);
            assertEquals(new Rect(i * 20 + 4, 0, i * 20 + 16, 100), bar.drawBounds);
            assertEquals(600 + i * 100, bar.animationDelay);
            assertEquals(0.4f, bar.scaleY, 0f);
            ValueAnimator animation = bar.createAnimation();
            assertEquals(1200, animation.getDuration());
            animation.setCurrentFraction(0.2f);
            assertEquals(1f, bar.scaleY, 1e-4f);
        }
    }
}
