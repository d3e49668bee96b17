/*
 * Robolectric checks of two custom views. A TextFont inflated from a layout with attributes must
 * end up with a typeface that differs from a code-built TextFont's and is neither null nor
 * Typeface.DEFAULT. A SquareLayout's measured height must follow its width.
 */
package run.photo.editor.beach.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import run.photo.editor.beach.R;
import run.photo.editor.beach.activity.SquareLayout;

@RunWith(RobolectricTestRunner.class)
public class TextFontTest {

    @Test
    public void inflatedWithAttributesItTakesTheAssetFont() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = activity.getLayoutInflater().inflate(R.layout.activity_exit, null);
        TextFont inflated = root.findViewById(R.id.txt_yes);
        TextFont plain = new TextFont(activity);

        assertNotEquals(plain.getTypeface(), inflated.getTypeface());
        assertTrue(inflated.getTypeface() != null && inflated.getTypeface() != Typeface.DEFAULT);
    }

    @Test
    public void squareLayoutIsAsTallAsWide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SquareLayout cell = new SquareLayout(activity);
        // Width is exactly 300 and height exactly 100. A measured height of 300 therefore shows
        // that the width spec wins over the height spec.
        cell.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(300, cell.getMeasuredHeight());
    }
}
