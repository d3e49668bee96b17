// Stand-in for constraintlayout-core's ConstraintWidget: a box with a position, a size, a sizing
// behaviour per axis and six anchors.
package music.MitUtils;

import java.util.HashMap;

public class ConstraintWidget {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int BOTH = 2;

    public enum DimensionBehaviour {
        FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
    }

    /** Ids of the WidgetGroups holding this widget per axis, -1 while ungrouped. */
    public int horizontalGroup = -1;
    public int verticalGroup = -1;

    public ConstraintAnchor mLeft = new ConstraintAnchor(this);
    public ConstraintAnchor mTop = new ConstraintAnchor(this);
    public ConstraintAnchor mRight = new ConstraintAnchor(this);
    public ConstraintAnchor mBottom = new ConstraintAnchor(this);
    public ConstraintAnchor mBaseline = new ConstraintAnchor(this);
    public ConstraintAnchor mCenter = new ConstraintAnchor(this);

    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;
    public DimensionBehaviour mHorizontalBehaviour = DimensionBehaviour.FIXED;
    public DimensionBehaviour mVerticalBehaviour = DimensionBehaviour.FIXED;

    public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        switch (type) {
            case LEFT:
                return mLeft;
            case TOP:
                return mTop;
            case RIGHT:
                return mRight;
            case BOTTOM:
                return mBottom;
            case BASELINE:
                return mBaseline;
            default:
                return mCenter;
        }
    }

    public DimensionBehaviour getHorizontalDimensionBehaviour() {
        return mHorizontalBehaviour;
    }

    public DimensionBehaviour getVerticalDimensionBehaviour() {
        return mVerticalBehaviour;
    }

    public void setHorizontalDimensionBehaviour(DimensionBehaviour behaviour) {
        mHorizontalBehaviour = behaviour;
    }

    public void setVerticalDimensionBehaviour(DimensionBehaviour behaviour) {
        mVerticalBehaviour = behaviour;
    }

    public void setWidth(int width) {
        // No minimum is applied here, while the library raises a width or height below the
        // widget's minimum up to it.
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /** True when each axis takes its size from the other, as with a ratio on two open sizes. */
    public boolean oppositeDimensionsTied() {
        return mHorizontalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT
            && mVerticalBehaviour == DimensionBehaviour.MATCH_CONSTRAINT;
    }

    /** Copies src's position, size and behaviours; map pairs src's widgets with their copies. */
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        // map is ignored and no anchor links are copied here, unlike the library's copy, which
        // rebuilds them through map.
        mX = src.mX;
        mY = src.mY;
        mWidth = src.mWidth;
        mHeight = src.mHeight;
        mHorizontalBehaviour = src.mHorizontalBehaviour;
        mVerticalBehaviour = src.mVerticalBehaviour;
    }
}
