/*
 * Splits a container's children into independent WidgetGroups so that a wrap-content container can
 * take its width or height from its largest group. measure gives up with false when any child has
 * no settled dimension or is a Flow. Otherwise it sorts the children and builds groups for the
 * horizontal axis, then for the vertical one, all in one shared list. resolveAnchor places a
 * widget in a group, merges groups it links, and has each of its anchors findDependents against
 * the same list. Groups tied through a widget's two dimensions become BOTH groups before the sizes
 * are measured.
 */
package music.MitUtils;

import static music.MitUtils.ConstraintWidget.HORIZONTAL;
import static music.MitUtils.ConstraintWidget.VERTICAL;

import java.util.ArrayList;

public class WidgetGroupSolver {
    public static final boolean TRACE = false;
    public static final boolean VERBOSE = false;

    /**
     * Puts widget into a group for the orientation, then walks its anchors to pull in dependent
     * widgets. If widget already sits in a different group, rootGroup's widgets are moved into
     * that group and rootGroup leaves the list, so the two groups merge. Returns the group now
     * holding widget.
     */
    public static WidgetGroup resolveAnchor(ConstraintWidget widget, int orientation,
            ArrayList<WidgetGroup> groups, WidgetGroup rootGroup) {
        // -1 means the widget has no group yet on this axis. A known id that differs from
        // rootGroup's is looked up in groups. If no entry has that id, rootGroup stays as passed,
        // possibly null.
        int groupId =
                orientation == ConstraintWidget.HORIZONTAL ? widget.horizontalGroup : widget.verticalGroup;
        if (groupId != -1 && (rootGroup == null || groupId != rootGroup.id)) {
            for (int i = 0; i < groups.size(); i++) {
                WidgetGroup group = groups.get(i);
                if (group.getId() == groupId) {
                    // Example: the widget is in group 3 and rootGroup is group 5. Group 5's
                    // widgets go to group 3, group 5 is removed, and the call returns group 3.
                    if (rootGroup != null) {
                        rootGroup.moveTo(orientation, group);
                        groups.remove(rootGroup);
                    }
                    rootGroup = group;
                    break;
                }
            }
        } else if (groupId != -1) {
            // Widget is already in rootGroup, so there is nothing to merge or walk.
            return rootGroup;
        }
        // There is still no group to join. A helper first reuses the group that one of its
        // children already holds on this axis; otherwise a new group is made for this orientation.
        // The chosen group is appended to groups here.
        if (rootGroup == null) {
            if (widget instanceof ConstraintHelperGroup) {
                int id = ((ConstraintHelperGroup) widget).findChildAnchor(orientation);
                if (id != -1) {
                    for (int i = 0; i < groups.size(); i++) {
                        WidgetGroup group = groups.get(i);
                        if (group.getId() == id) {
                            rootGroup = group;
                            break;
                        }
                    }
                }
            }
            if (rootGroup == null) {
                rootGroup = new WidgetGroup(orientation);
            }
            groups.add(rootGroup);
        }
        // If add returns false, the widget keeps its old group id and none of its anchors are
        // walked.
        if (!rootGroup.add(widget)) {
            return rootGroup;
        }
        // The guideline's own anchor is walked on the axis opposite to the guideline, whatever
        // orientation was passed: a HORIZONTAL guideline walks it as VERTICAL, and any other walks
        // it as HORIZONTAL.
        if (widget instanceof Guideline) {
            Guideline guideline = (Guideline) widget;
            ConstraintAnchor anchor = guideline.getAnchor();
            int orientationAnchor =
                    guideline.getOrientation() == ConstraintWidget.HORIZONTAL
                            ? ConstraintWidget.VERTICAL : ConstraintWidget.HORIZONTAL;
            anchor.findDependents(orientationAnchor, groups, rootGroup);
        }
        // The id is stored before the dependents are walked. If the walk reaches this widget again
        // with the same group, the early return above ends it instead of looping. The horizontal
        // case walks left and right; the vertical case walks top, baseline and bottom.
        if (orientation == ConstraintWidget.HORIZONTAL) {
            widget.horizontalGroup = rootGroup.getId();
            widget.mLeft.findDependents(orientation, groups, rootGroup);
            widget.mRight.findDependents(orientation, groups, rootGroup);
        } else {
            widget.verticalGroup = rootGroup.getId();
            widget.mTop.findDependents(orientation, groups, rootGroup);
            widget.mBaseline.findDependents(orientation, groups, rootGroup);
            widget.mBottom.findDependents(orientation, groups, rootGroup);
        }
        // The center anchor is walked on either axis.
        widget.mCenter.findDependents(orientation, groups, rootGroup);
        return rootGroup;
    }

    /**
     * A linear search on the id field that returns the first match, or null when no group in the
     * list has that id.
     */
    public static WidgetGroup findByIdentifier(ArrayList<WidgetGroup> groups, int identifier) {
        int count = groups.size();
        for (int i = 0; i < count; i++) {
            WidgetGroup group = groups.get(i);
            if (identifier == group.id) {
                return group;
            }
        }
        return null;
    }

    /**
     * Returns true only when at least one wrap-content axis of the container was set to FIXED with
     * a group's size. When it returns false, the container's dimension behaviours are left
     * unchanged.
     */
    public static boolean measure(ConstraintWidgetContainer container, BasicMeasure.Measurer measurer) {
        ArrayList<ConstraintWidget> widgets = container.getChildren();
        int count = widgets.size();
        // Every child is checked before any work starts. Because isDimensionDetermined ORs the two
        // axes, a child aborts the grouping only when neither of its axes is settled, or when it
        // is a Flow.
        for (int i = 0; i < count; ++i) {
            ConstraintWidget widget = widgets.get(i);
            if (!isDimensionDetermined(
                    container.getHorizontalDimensionBehaviour(),
                    container.getVerticalDimensionBehaviour(),
                    widget.getHorizontalDimensionBehaviour(),
                    widget.getVerticalDimensionBehaviour())) {
                return false;
            }
            if (widget instanceof Flow) {
                return false;
            }
        }
        if (container.mMetrics != null) {
            container.mMetrics.grouping++;
        }

        // Each list stays null until its first entry. The guideline lists are named by each
        // guideline's own orientation and seed the opposite pass: verticalGuidelines feed the
        // HORIZONTAL pass and horizontalGuidelines feed the VERTICAL one.
        ArrayList<Guideline> horizontalGuidelines = null;
        ArrayList<ConstraintHelperGroup> horizontalHelpers = null;
        ArrayList<Guideline> verticalGuidelines = null;
        ArrayList<ConstraintHelperGroup> verticalHelpers = null;
        ArrayList<ConstraintWidget> disconnectedHorizontal = null;
        ArrayList<ConstraintWidget> disconnectedVertical = null;
        // measure undetermined widgets and sort guidelines, helpers and unconnected widgets
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = widgets.get(i);
            if (!isDimensionDetermined(
                    container.getHorizontalDimensionBehaviour(),
                    container.getVerticalDimensionBehaviour(),
                    widget.getHorizontalDimensionBehaviour(),
                    widget.getVerticalDimensionBehaviour())) {
                ConstraintWidgetContainer.measure(0, widget, measurer,
                        container.mMeasure, BasicMeasure.Measure.SELF_DIMENSIONS);
            }
            if (widget instanceof Guideline) {
                Guideline guideline = (Guideline) widget;
                if (guideline.getOrientation() == HORIZONTAL) {
                    if (horizontalGuidelines == null) {
                        horizontalGuidelines = new ArrayList<>();
                    }
                    horizontalGuidelines.add(guideline);
                }
                if (guideline.getOrientation() == VERTICAL) {
                    if (verticalGuidelines == null) {
                        verticalGuidelines = new ArrayList<>();
                    }
                    verticalGuidelines.add(guideline);
                }
            }
            // A Barrier joins only the helper list for its orientation. Any other
            // ConstraintHelperGroup joins both lists, so its children are grouped on each axis.
            if (widget instanceof ConstraintHelperGroup) {
                if (widget instanceof Barrier) {
                    Barrier barrier = (Barrier) widget;
                    if (barrier.getOrientation() == HORIZONTAL) {
                        if (horizontalHelpers == null) {
                            horizontalHelpers = new ArrayList<>();
                        }
                        horizontalHelpers.add(barrier);
                    }
                    if (barrier.getOrientation() == VERTICAL) {
                        if (verticalHelpers == null) {
                            verticalHelpers = new ArrayList<>();
                        }
                        verticalHelpers.add(barrier);
                    }
                } else {
                    ConstraintHelperGroup helper = (ConstraintHelperGroup) widget;
                    if (horizontalHelpers == null) {
                        horizontalHelpers = new ArrayList<>();
                    }
                    horizontalHelpers.add(helper);
                    if (verticalHelpers == null) {
                        verticalHelpers = new ArrayList<>();
                    }
                    verticalHelpers.add(helper);
                }
            }
            // A widget with no target on any edge of an axis is not a dependent of the container's
            // edge anchors, so it is resolved on its own at the end of that axis's pass.
            // Guidelines and barriers are left out because they already seed groups.
            if (widget.mLeft.mTarget == null && widget.mRight.mTarget == null
                    && !(widget instanceof Guideline)
                    && !(widget instanceof Barrier)) {
                if (disconnectedHorizontal == null) {
                    disconnectedHorizontal = new ArrayList<>();
                }
                disconnectedHorizontal.add(widget);
            }
            if (widget.mTop.mTarget == null && widget.mBottom.mTarget == null && widget.mBaseline.mTarget == null
                    && !(widget instanceof Guideline)
                    && !(widget instanceof Barrier)) {
                if (disconnectedVertical == null) {
                    disconnectedVertical = new ArrayList<>();
                }
                disconnectedVertical.add(widget);
            }
        }

        // The horizontal pass starts here. Guidelines and helpers seed groups first. Widgets
        // reached later from the container's left, right and center anchors then join or merge
        // into those groups through resolveAnchor, and unconstrained widgets come last.
        ArrayList<WidgetGroup> groups = new ArrayList<>();
        if (verticalGuidelines != null) {
            for (Guideline guideline : verticalGuidelines) {
                resolveAnchor(guideline, HORIZONTAL, groups, null);
            }
        }
        if (horizontalHelpers != null) {
            for (ConstraintHelperGroup helper : horizontalHelpers) {
                // The helper's children are added and resolved against the group that
                // resolveAnchor returned, which may be a group the helper already held rather than
                // a new one. cleanup then receives the whole list.
                WidgetGroup group = resolveAnchor(helper, HORIZONTAL, groups, null);
                helper.applyChildren(groups, HORIZONTAL, group);
                group.cleanup(groups);
            }
        }
        ConstraintAnchor target = container.getAnchor(ConstraintAnchor.Type.LEFT);
        if (target.getDependents() != null) {
            for (ConstraintAnchor anchor : target.getDependents()) {
                // Each dependent's owner is a widget constrained to this edge of the container,
                // and it starts from no root group.
                resolveAnchor(anchor.mOwner, HORIZONTAL, groups, null);
            }
        }
        target = container.getAnchor(ConstraintAnchor.Type.RIGHT);
        if (target.getDependents() != null) {
            for (ConstraintAnchor anchor : target.getDependents()) {
                resolveAnchor(anchor.mOwner, HORIZONTAL, groups, null);
            }
        }
        target = container.getAnchor(ConstraintAnchor.Type.CENTER);
        if (target.getDependents() != null) {
            for (ConstraintAnchor anchor : target.getDependents()) {
                resolveAnchor(anchor.mOwner, HORIZONTAL, groups, null);
            }
        }
        if (disconnectedHorizontal != null) {
            for (ConstraintWidget widget : disconnectedHorizontal) {
                resolveAnchor(widget, HORIZONTAL, groups, null);
            }
        }

        // The vertical pass follows the same order, using the container's top, baseline, bottom
        // and center anchors.
        if (horizontalGuidelines != null) {
            for (Guideline guideline : horizontalGuidelines) {
                resolveAnchor(guideline, VERTICAL, groups, null);
            }
        }
        if (verticalHelpers != null) {
            for (ConstraintHelperGroup helper : verticalHelpers) {
                WidgetGroup group = resolveAnchor(helper, VERTICAL, groups, null);
                helper.applyChildren(groups, VERTICAL, group);
                group.cleanup(groups);
            }
        }

        target = container.getAnchor(ConstraintAnchor.Type.TOP);
        if (target.getDependents() != null) {
            for (ConstraintAnchor anchor : target.getDependents()) {
                resolveAnchor(anchor.mOwner, VERTICAL, groups, null);
            }
        }
        target = container.getAnchor(ConstraintAnchor.Type.BASELINE);
        if (target.getDependents() != null) {
            for (ConstraintAnchor anchor : target.getDependents()) {
                resolveAnchor(anchor.mOwner, VERTICAL, groups, null);
            }
        }
        target = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
        if (target.getDependents() != null) {
            for (ConstraintAnchor anchor : target.getDependents()) {
                resolveAnchor(anchor.mOwner, VERTICAL, groups, null);
            }
        }
        target = container.getAnchor(ConstraintAnchor.Type.CENTER);
        if (target.getDependents() != null) {
            for (ConstraintAnchor anchor : target.getDependents()) {
                resolveAnchor(anchor.mOwner, VERTICAL, groups, null);
            }
        }
        if (disconnectedVertical != null) {
            for (ConstraintWidget widget : disconnectedVertical) {
                resolveAnchor(widget, VERTICAL, groups, null);
            }
        }

        // merge the horizontal and vertical groups of widgets whose dimensions depend on each other
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = widgets.get(i);
            if (widget.oppositeDimensionsTied()) {
                WidgetGroup horizontalGroup = findByIdentifier(groups, widget.horizontalGroup);
                WidgetGroup verticalGroup = findByIdentifier(groups, widget.verticalGroup);
                if (horizontalGroup != null && verticalGroup != null) {
                    horizontalGroup.moveTo(HORIZONTAL, verticalGroup);
                    verticalGroup.setOrientation(ConstraintWidget.BOTH);
                    groups.remove(horizontalGroup);
                }
            }
        }
        // With one group or none there is nothing to measure separately, so grouping is not used.
        if (groups.size() <= 1) {
            return false;
        }

        WidgetGroup preferredHorizontalGroup = null;
        WidgetGroup preferredVerticalGroup = null;
        // For a wrap-content width, each group whose orientation is not VERTICAL is measured with
        // the container's solver. The strict > keeps the first of equal sizes and skips 0. Sizes
        // 120, 300, 300 pick the first 300 group, and the width becomes a FIXED 300. If every size
        // is 0, the container keeps wrapping.
        if (container.getHorizontalDimensionBehaviour()
                == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            int best = 0;
            for (WidgetGroup group : groups) {
                if (group.getOrientation() == VERTICAL) {
                    continue;
                }
                // Each candidate is reset here so that only the winner ends up authoritative.
                group.setAuthoritative(false);
                int size = group.measureWrap(container.getSystem(), HORIZONTAL);
                if (size > best) {
                    preferredHorizontalGroup = group;
                    best = size;
                }
            }
            if (preferredHorizontalGroup != null) {
                container.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                container.setWidth(best);
                preferredHorizontalGroup.setAuthoritative(true);
            }
        }
        // The same choice is made for height over groups that are not HORIZONTAL, so a BOTH group
        // can win on both axes.
        if (container.getVerticalDimensionBehaviour()
                == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            int best = 0;
            for (WidgetGroup group : groups) {
                if (group.getOrientation() == HORIZONTAL) {
                    continue;
                }
                group.setAuthoritative(false);
                int size = group.measureWrap(container.getSystem(), VERTICAL);
                if (size > best) {
                    preferredVerticalGroup = group;
                    best = size;
                }
            }
            if (preferredVerticalGroup != null) {
                container.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                container.setHeight(best);
                preferredVerticalGroup.setAuthoritative(true);
            }
        }
        return preferredHorizontalGroup != null || preferredVerticalGroup != null;
    }

    /**
     * An axis is settled when it is FIXED or WRAP_CONTENT, or MATCH_PARENT while the parent does
     * not wrap on that axis; one settled axis is enough. Example: a MATCH_PARENT width in a parent
     * with wrap-content width, plus a FIXED height, gives true. MATCH_PARENT on both axes in a
     * parent that wraps both gives false.
     */
    public static boolean isDimensionDetermined(ConstraintWidget.DimensionBehaviour parentHorizontal,
            ConstraintWidget.DimensionBehaviour parentVertical,
            ConstraintWidget.DimensionBehaviour horizontal,
            ConstraintWidget.DimensionBehaviour vertical) {
        boolean resolvedHorizontal = horizontal == ConstraintWidget.DimensionBehaviour.FIXED || horizontal == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                || (horizontal == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && parentHorizontal != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
        boolean resolvedVertical = vertical == ConstraintWidget.DimensionBehaviour.FIXED || vertical == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                || (vertical == ConstraintWidget.DimensionBehaviour.MATCH_PARENT && parentVertical != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
        return resolvedHorizontal || resolvedVertical;
    }
}
