/*
 * Lays out plain children of fixed size in a flow layout of given width and unbounded height, then
 * checks where each lands. Children fill a row left to right and start a new row when the next
 * one, margins included, would pass the width; the height is the rows' heights summed, and a line
 * limit drops later rows.
 */
package cn.com.ralrinix.parentchart.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The views alone: a plain Application, not the app's start.
@Config(application = Application.class)
public class XCFlowLayoutTest {

    private XCFlowLayout flow;

    @Before
    public void setUp() {
        flow = new XCFlowLayout(RuntimeEnvironment.getApplication());
    }

    /**
     * Adds count children of one size, each with the same left and right margin.
     */
    private void addChildren(int count, int width, int height, int sideMargin) {
        for (int i = 0; i < count; i++) {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
            lp.leftMargin = sideMargin;
            lp.rightMargin = sideMargin;
            flow.addView(new View(RuntimeEnvironment.getApplication()), lp);
        }
    }

    private void layout(int width) {
        flow.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
    }

    @Test
    public void wrapsChildrenThatDoNotFitIntoNewRows() {
        addChildren(5, 100, 40, 0);
        layout(300);
        // 100 px children in 300 px make rows of three, so five children take two rows of 40 px,
        // 80 px in all; child 3 opens row two at left 0, top 40.
        assertEquals(80, flow.getMeasuredHeight());
        assertEquals(200, flow.getChildAt(2).getLeft());
        assertEquals(0, flow.getChildAt(2).getTop());
        assertEquals(0, flow.getChildAt(3).getLeft());
        assertEquals(40, flow.getChildAt(3).getTop());
        assertEquals(100, flow.getChildAt(4).getLeft());
    }

    @Test
    public void marginsCountTowardsTheRowWidth() {
        addChildren(3, 100, 40, 10); // 120 px each: two fit in 300
        layout(300);
        assertEquals(10, flow.getChildAt(0).getLeft());
        // The second child starts at 120, the first's full span, plus its own 10 px left margin; a
        // third would end at 360, past 300, so it wraps.
        assertEquals(130, flow.getChildAt(1).getLeft());
        assertEquals(10, flow.getChildAt(2).getLeft());
        assertEquals(40, flow.getChildAt(2).getTop());
    }

    @Test
    public void maxLineCountKeepsOnlyTheFirstRows() {
        addChildren(5, 100, 40, 0);
        flow.setMaxLineCount(1);
        layout(300);
        // With one line allowed only the first row's three children keep their width; children 3
        // and 4 are laid out 0 px wide and the height is one row, 40.
        assertEquals(40, flow.getMeasuredHeight());
        assertEquals(100, flow.getChildAt(2).getWidth());
        assertEquals(0, flow.getChildAt(3).getWidth());
        assertEquals(0, flow.getChildAt(4).getWidth());
    }
}
