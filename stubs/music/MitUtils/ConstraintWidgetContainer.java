// Stand-in for constraintlayout-core's ConstraintWidgetContainer: a widget holding child widgets.
package music.MitUtils;

import java.util.ArrayList;

public class ConstraintWidgetContainer extends ConstraintWidget {
    public final ArrayList<ConstraintWidget> mChildren = new ArrayList<>();
    public BasicMeasure.Measure mMeasure = new BasicMeasure.Measure();
    /** Counters of solver passes, null unless someone is collecting them. */
    public Metrics mMetrics;

    public static class Metrics {
        public long grouping;
    }

    public ArrayList<ConstraintWidget> getChildren() {
        return mChildren;
    }

    /** The container groups and sizes its own children, so it is its own system. */
    public ConstraintWidgetContainer getSystem() {
        return this;
    }

    /** Asks measurer for widget's size and gives the widget that size. */
    public static void measure(int level, ConstraintWidget widget, BasicMeasure.Measurer measurer,
        BasicMeasure.Measure measure, int measureStrategy) {
        // level and measureStrategy are ignored, and the widget's current sizes and behaviours are
        // not put into measure first, as the library does.
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
    }
}
