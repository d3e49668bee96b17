/*
 * Builds a wrap-content container holding three widgets, links a to the container's left edge and
 * b to a's right edge, then runs WidgetGroupSolver.measure. Linked widgets must share a horizontal
 * group while c stays apart. Nothing is linked vertically, so the vertical groups stay separate,
 * and the container wraps the largest group on each axis.
 */
package music.MitUtils;

import static music.MitUtils.ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class WidgetGroupSolverTest {
    static ConstraintWidget widget(int x, int width, int height) {
        ConstraintWidget widget = new ConstraintWidget();
        widget.mX = x;
        widget.setWidth(width);
        widget.setHeight(height);
        return widget;
    }

    @Test
    public void groupsByAnchorsAndSizesWrapContainer() {
        ConstraintWidget a = widget(0, 100, 20);
        ConstraintWidget b = widget(100, 30, 50);
        ConstraintWidget c = widget(0, 60, 10);
        ConstraintWidgetContainer root = new ConstraintWidgetContainer();
        root.setHorizontalDimensionBehaviour(WRAP_CONTENT);
        root.setVerticalDimensionBehaviour(WRAP_CONTENT);
        root.getChildren().addAll(Arrays.asList(a, b, c));
        a.mLeft.connect(root.mLeft);
        b.mLeft.connect(a.mRight);

        assertTrue(WidgetGroupSolver.measure(root, null));
        assertEquals(a.horizontalGroup, b.horizontalGroup);
        assertNotEquals(a.horizontalGroup, c.horizontalGroup);
        assertNotEquals(a.verticalGroup, b.verticalGroup);
        // The a-b chain is 100 + 30 = 130 wide, which is more than c's 60, so the container takes
        // 130.
        assertEquals(130, root.mWidth);
        // With no vertical links, each widget stands alone, and the tallest, b at 50, sets the
        // height.
        assertEquals(50, root.mHeight);
    }
}
