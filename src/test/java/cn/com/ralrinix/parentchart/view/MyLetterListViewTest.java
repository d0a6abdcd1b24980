/*
 * Drives the side letter bar with raw touch events on a 30 by 270 px bar holding 27 letters,
 * recording every letter it reports to its listener. A report is expected on each change of letter
 * under the finger, none outside the bar, and a fresh one after a new press.
 */
package cn.com.ralrinix.parentchart.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// The views alone: a plain Application, not the app's start.
@Config(application = Application.class)
public class MyLetterListViewTest {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private MyLetterListView bar;
    private final List<String> touched = new ArrayList<>();

    @Before
    public void setUp() {
        bar = new MyLetterListView(RuntimeEnvironment.getApplication());
        // The second array names the letters that have entries; the second test expects other
        // letters to be reported as well.
        bar.setData(LETTERS, new String[]{"A", "C"});
        bar.setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                touched.add(s);
            }
        });
        // 27 letters, 10 px each.
        bar.measure(View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 30, 270);
    }

    private void touch(int action, float y) {
        // The letter is expected to follow y alone: at 10 px a letter, y 5 is A's band and y 15 is
        // B's.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 15, y, 0));
    }

    @Test
    public void reportsTheLetterUnderTheFingerOncePerLetter() {
        touch(MotionEvent.ACTION_DOWN, 5);
        touch(MotionEvent.ACTION_MOVE, 15);
        // 18 is still in B's band, so no second B is reported.
        touch(MotionEvent.ACTION_MOVE, 18);
        touch(MotionEvent.ACTION_MOVE, 265);
        // Below the bar nothing is reported, and after lifting, a new press on A reports A again.
        touch(MotionEvent.ACTION_MOVE, 300); // below the bar
        touch(MotionEvent.ACTION_UP, 300);
        touch(MotionEvent.ACTION_DOWN, 5);
        assertEquals(java.util.Arrays.asList("A", "B", "#", "A"), touched);
    }

    @Test
    public void lettersWithoutEntriesAreReportedToo() {
        // 135 / 10 = 13.5, index 13, which is N.
        touch(MotionEvent.ACTION_DOWN, 135); // 14th letter
        assertEquals(java.util.Arrays.asList("N"), touched);
    }
}
