// Stand-in for constraintlayout-core's ConstraintAnchor: one edge of a widget, pointing at a target
// anchor and knowing the anchors that point at it.
package music.MitUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class ConstraintAnchor {
    public enum Type {
        LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER
    }

    public final ConstraintWidget mOwner;
    public ConstraintAnchor mTarget;
    /** Anchors whose target is this one. */
    public final HashSet<ConstraintAnchor> mDependents = new HashSet<>();

    public ConstraintAnchor(ConstraintWidget owner) {
        mOwner = owner;
    }

    /** Points this anchor at target, which then counts it among its dependents. */
    public void connect(ConstraintAnchor target) {
        // A null target fails here, while the library's connect resets the anchor instead.
        mTarget = target;
        target.mDependents.add(this);
    }

    public HashSet<ConstraintAnchor> getDependents() {
        return mDependents;
    }

    /** Has WidgetGroupSolver group the owner of each anchor that targets this one. */
    public void findDependents(int orientation, ArrayList<WidgetGroup> list, WidgetGroup group) {
        for (ConstraintAnchor dependent : mDependents) {
            WidgetGroupSolver.resolveAnchor(dependent.mOwner, orientation, list, group);
        }
    }
}
