package cn.com.ralrinix.parentchart.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import cn.com.ralrinix.parentchart.wxapi.WXPayEntryActivity;

/** For the job tests: opening, reading and tapping the app's screens. */
public final class Screens {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /** Opens a screen with the intent its starter sends; closeOpened() closes it after the test. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** The screens open() opened in this test, in order. */
    public static List<ActivityController<?>> opened() {
        return OPENED;
    }

    /** The screens of a test are closed after it, so none of them hears the next test's events. */
    public static void closeOpened() {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** The screen the activity started last, which must be the given one. */
    public static Intent assertStarted(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen is opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** WeChat's answer to a payment, as the open SDK hands it to the app's pay entry screen. */
    public static void weChatAnswers(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        Backend.settle();
    }

    /** A tap on a view; the looper runs after it, as ButterKnife lets one tap through per frame. */
    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a bound view of the screen. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** A tap, and then the stand-in's answers to the web calls it made. */
    public static void tap(View view) {
        click(view);
        Backend.settle();
    }

    /**
     * A finger's press and release at the middle of the view's place, scrolled into the window as a user scrolls
     * to it: the view that the window finds there takes the tap.
     */
    public static void touch(View view) {
        float[] at = middle(view);
        float x = at[0];
        float y = at[1];
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the view into the window as a user scrolls to it; the window's point at its middle. */
    public static float[] middle(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Rows of a pull list, without its header and footer. */
    public static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Lays the view out on a phone's screen, so that its lists make their rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The page that the main screen's tab of the given kind shows, laid out. */
    public static View shownPage(FragmentActivity main, Class<? extends Fragment> tab) {
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(shown)) {
                for (Fragment page : shown.getChildFragmentManager().getFragments()) {
                    if (page != null && page.getUserVisibleHint() && page.getView() != null) {
                        layOut(page.getView());
                        return page.getView();
                    }
                }
            }
        }
        throw new AssertionError(tab.getSimpleName() + " shows no page");
    }

    /** The texts of the view, laid out, and of the views in it that are shown. */
    public static List<String> texts(View view) {
        layOut(view);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Adds the shown texts of the view and of the views in it, and an empty field's hint in brackets. */
    public static void collect(View view, Collection<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            } else if (textView instanceof EditText && textView.getHint() != null) {
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The view in the tree that shows the text, or null. */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
