// Stand-in for constraintlayout-core's Guideline: a line widgets attach to; a HORIZONTAL one is
// placed through its top anchor, a VERTICAL one through its left anchor.
package music.MitUtils;

public class Guideline extends ConstraintWidget {
    public int mOrientation = HORIZONTAL;

    public ConstraintAnchor getAnchor() {
        return mOrientation == HORIZONTAL ? mTop : mLeft;
    }

    public int getOrientation() {
        return mOrientation;
    }
}
