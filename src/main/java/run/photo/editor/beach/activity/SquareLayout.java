/*
 * Relative layout measured as a square: its height is taken from its width spec, so an exact width
 * of 120 pixels gives a height of 120 pixels.
 */
package run.photo.editor.beach.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    /**
     * The constructors pass straight to RelativeLayout, so the view can be built in code or
     * inflated from XML.
     */
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public SquareLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    // The width spec is used for both dimensions to keep the layout square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
