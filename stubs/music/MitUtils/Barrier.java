// Stand-in for constraintlayout-core's Barrier: a helper that lies along one axis.
package music.MitUtils;

public class Barrier extends ConstraintHelperGroup {
    public int mOrientation = HORIZONTAL;

    public int getOrientation() {
        return mOrientation;
    }
}
