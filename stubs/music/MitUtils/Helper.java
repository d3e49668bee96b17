// Stand-in for constraintlayout-core's Helper: a widget that holds other widgets.
package music.MitUtils;

public interface Helper {
    void removeAllIds();

    void add(ConstraintWidget widget);

    void updateConstraints(ConstraintWidgetContainer container);
}
