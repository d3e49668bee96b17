// Stand-in for SpinKit's SpriteAnimatorBuilder: builds a repeating keyframe animation of a sprite,
// started after the sprite's animation delay.
package music.MitUtils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public class SpriteAnimatorBuilder {
    public final Sprite sprite;
    public final ArrayList<PropertyValuesHolder> holders = new ArrayList<>();
    public long duration;
    public TimeInterpolator interpolator;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    /** scaleY takes values[i] at fraction fractions[i] of the cycle. */
    public SpriteAnimatorBuilder scaleY(float[] fractions, float... values) {
        // Fractions and values are not checked for equal length, unlike SpinKit, which throws
        // IllegalStateException when they differ; here extra fractions are ignored and too few
        // throw ArrayIndexOutOfBoundsException.
        Keyframe[] keyframes = new Keyframe[values.length];
        for (int i = 0; i < values.length; i++) {
            keyframes[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        holders.add(PropertyValuesHolder.ofKeyframe("scaleY", keyframes));
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Eases in and out within each span between consecutive fractions. */
    public SpriteAnimatorBuilder easeInOut(final float... fractions) {
        interpolator = new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                for (int i = 1; i < fractions.length; i++) {
                    if (input <= fractions[i]) {
                        float span = fractions[i] - fractions[i - 1];
                        float local = (input - fractions[i - 1]) / span;
                        return fractions[i - 1]
                            + span * (float) (Math.cos((local + 1) * Math.PI) / 2 + 0.5);
                    }
                }
                return input;
            }
        };
        return this;
    }

    public ValueAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite,
            holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(interpolator);
        animator.setStartDelay(sprite.animationDelay);
        return animator;
    }
}
