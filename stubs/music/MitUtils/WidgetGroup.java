// Stand-in for constraintlayout-core's WidgetGroup: widgets joined on one axis (or BOTH), sized
// here by their plain extent on that axis.
package music.MitUtils;

import java.util.ArrayList;

public class WidgetGroup {
    public static int count = 0;

    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public final int id;
    public int orientation;
    public boolean authoritative;
    /** Id of the group this one's widgets moved to, -1 if none. */
    public int moveTo = -1;

    public WidgetGroup(int orientation) {
        this.id = count++;
        this.orientation = orientation;
    }

    public int getId() {
        return id;
    }

    /** False when the widget is already in the group. */
    public boolean add(ConstraintWidget widget) {
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }

    /** Adds every widget to target and points their group id for orientation at it. */
    public void moveTo(int orientation, WidgetGroup target) {
        for (ConstraintWidget widget : widgets) {
            target.add(widget);
            if (orientation == ConstraintWidget.HORIZONTAL) {
                widget.horizontalGroup = target.getId();
            } else {
                widget.verticalGroup = target.getId();
            }
        }
        moveTo = target.id;
    }

    /** Moves widgets added since a move on to the group they moved to; drops an empty group. */
    public void cleanup(ArrayList<WidgetGroup> groups) {
        if (moveTo != -1 && !widgets.isEmpty()) {
            WidgetGroup target = WidgetGroupSolver.findByIdentifier(groups, moveTo);
            if (target != null) {
                moveTo(orientation, target);
            }
        }
        if (widgets.isEmpty()) {
            groups.remove(this);
        }
    }

    /** Distance from the lowest start to the highest end of the widgets on orientation. */
    public int measureWrap(ConstraintWidgetContainer system, int orientation) {
        if (widgets.isEmpty()) {
            return 0;
        }
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (ConstraintWidget widget : widgets) {
            int start = orientation == ConstraintWidget.HORIZONTAL ? widget.mX : widget.mY;
            min = Math.min(min, start);
            max = Math.max(max,
                start + (orientation == ConstraintWidget.HORIZONTAL ? widget.mWidth : widget.mHeight));
        }
        return max - min;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setAuthoritative(boolean authoritative) {
        this.authoritative = authoritative;
    }
}
