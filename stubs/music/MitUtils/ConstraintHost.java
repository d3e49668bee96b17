// Stand-in for constraintlayout-core's Helper: a widget that holds other widgets.
package music.MitUtils;

public interface ConstraintHost {
    void removeAllChildren();

    void addChild(ConstraintWidget widget);

    void addToSolver(ConstraintWidgetContainer container);
}
