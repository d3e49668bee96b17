/*
 * Swaps the text view's typeface for an asset font when the view is inflated with XML attributes;
 * each constructor calls applyCustomFont after the superclass sets up the view.
 */
package run.photo.editor.beach.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import run.photo.editor.beach.R;

public class TextFont extends AppCompatTextView {
    public TextFont(Context context) {
        super(context);
        // A null argument skips the font, so views built in code keep the default typeface.
        applyCustomFont(null);
    }

    public TextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    public TextFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(attrs);
    }

    public final void applyCustomFont(AttributeSet attrs) {
        if (attrs != null) {
            // The attribute values are never read, so every inflated view gets the same asset
            // font.
            TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.MyMainTextView);
            Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "Futura.ttf");
            setTypeface(customFont);
            styledAttrs.recycle();
        }
    }
}
