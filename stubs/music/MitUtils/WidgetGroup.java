// Stand-in for constraintlayout-core's WidgetGroup: widgets joined on one axis (or BOTH), sized
// here by their plain extent on that axis.
package music.MitUtils;

import java.util.ArrayList;

public class WidgetGroup {
    public static int count = 0;

    public final ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public final int id = count++;
    public int orientation;
    public boolean authoritative;
    /** Id of the group this one was merged into, -1 while it stands alone. */
    public int mergedInto = -1;

    public WidgetGroup(int orientation) {
        this.orientation = orientation;
    }

    public int getId() {
        return id;
    }

    /** False when the widget is already in the group. */
    public boolean add(ConstraintWidget widget) {
        return !widgets.contains(widget) && widgets.add(widget);
    }

    /** Hands all widgets over to target, pointing their group id for orientation at it. */
    public void moveTo(int orientation, WidgetGroup target) {
        for (ConstraintWidget widget : widgets) {
            target.add(widget);
            if (orientation == ConstraintWidget.HORIZONTAL) {
                widget.horizontalGroup = target.id;
            } else {
                widget.verticalGroup = target.id;
            }
        }
        widgets.clear();
        mergedInto = target.id;
    }

    /** Sends widgets that came after a merge on to the group merged into; an empty group leaves groups. */
    public void cleanup(ArrayList<WidgetGroup> groups) {
        WidgetGroup target = WidgetGroupSolver.findByIdentifier(groups, mergedInto);
        if (target != null) {
            moveTo(orientation, target);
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
        // The system argument is not used here, unlike constraintlayout-core, which adds the
        // widgets to a LinearSystem and solves it to get the size.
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
