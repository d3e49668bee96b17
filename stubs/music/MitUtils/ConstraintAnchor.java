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
    public final Type mType;
    public ConstraintAnchor mTarget;
    /** Anchors whose target is this one; null until one connects. */
    public HashSet<ConstraintAnchor> mDependents;

    public ConstraintAnchor(ConstraintWidget owner, Type type) {
        mOwner = owner;
        mType = type;
    }

    /** Points this anchor at target and records it among target's dependents. */
    public void connect(ConstraintAnchor target) {
        mTarget = target;
        if (target.mDependents == null) {
            target.mDependents = new HashSet<>();
        }
        target.mDependents.add(this);
    }

    public HashSet<ConstraintAnchor> getDependents() {
        return mDependents;
    }

    /** Resolves the owner of every anchor that targets this one into group. */
    public void findDependents(int orientation, ArrayList<WidgetGroup> list, WidgetGroup group) {
        if (mDependents != null) {
            for (ConstraintAnchor anchor : mDependents) {
                WidgetGroupSolver.resolveAnchor(anchor.mOwner, orientation, list, group);
            }
        }
    }
}
