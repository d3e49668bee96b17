// Stand-in for constraintlayout-core's BasicMeasure: the measure callback and what it fills in.
package music.MitUtils;

public class BasicMeasure {
    public interface Measurer {
        /** Sets measure's measured size for widget. */
        void measure(ConstraintWidget widget, Measure measure);
    }

    public static class Measure {
        /** The widget is measured at its own wanted size. */
        public static final int SELF_DIMENSIONS = 0;

        public int measuredWidth;
        public int measuredHeight;
    }
}
