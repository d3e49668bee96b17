/*
 * A widget that keeps an ordered, growable list of child widgets for the grouping pass in
 * WidgetGroupSolver. add appends children but skips null and the helper itself. applyChildren puts
 * every child into a target group and then resolves each child's anchors against that group.
 * findChildAnchor lets the solver place the helper in a group that one of its children already
 * holds.
 */
package music.MitUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ConstraintHelperGroup extends ConstraintWidget implements Helper {
    /**
     * Only the first childCount slots are live. The array doubles when full: a fifth add grows 4
     * slots to 8.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    @Override
    public void removeAllIds() {
        childCount = 0;
        // Clearing the slots drops the references to removed widgets as well as resetting the
        // count.
        Arrays.fill(children, null);
    }

    @Override
    public void add(ConstraintWidget widget) {
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        if ((childCount + 1) > children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = widget;
        childCount = childCount + 1;
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer container) {

    }

    public void applyChildren(ArrayList<WidgetGroup> groups,
                       int orientation, WidgetGroup target) {
        for (int i = 0; i < childCount; i++) {
            target.add(children[i]);
        }
        // This runs only after all children are in target, so each resolveAnchor call sees target
        // with every child already added.
        for (int i = 0; i < childCount; i++) {
            WidgetGroupSolver.resolveAnchor(children[i], orientation, groups, target);
        }
    }

    /**
     * Returns the first group id other than -1 found among the children, in child order, for the
     * given axis. It returns -1 when no child is grouped yet.
     */
    public int findChildAnchor(int orientation) {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            if (orientation == ConstraintWidget.HORIZONTAL) {
                if (widget.horizontalGroup != -1) {
                    return widget.horizontalGroup;
                }
            }
            if (orientation == ConstraintWidget.VERTICAL) {
                if (widget.verticalGroup != -1) {
                    return widget.verticalGroup;
                }
            }
        }
        return -1;
    }

    /**
     * Rebuilds the children through map. A child with no entry in map maps to null and is dropped
     * by add, so the copy may hold fewer children.
     */
    @Override
    public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        ConstraintHelperGroup helper = (ConstraintHelperGroup) src;
        this.childCount = 0;
        int count = helper.childCount;
        for (int i = 0; i < count; i++) {
            add(map.get(helper.children[i]));
        }
    }
}
