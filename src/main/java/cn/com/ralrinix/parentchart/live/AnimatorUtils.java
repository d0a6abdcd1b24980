package cn.com.ralrinix.parentchart.live;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

/**
 * The live rooms' page number over the slides: shown when the page changes, faded out after a while.
 */
public class AnimatorUtils {
    private static ObjectAnimator fadeOut;

    /** Shows the number at once and fades it out after two seconds. */
    public static void showViewPagerNumber(TextView number) {
        cancel();
        number.setVisibility(View.VISIBLE);
        number.setAlpha(1f);
        fadeOut = ObjectAnimator.ofFloat(number, "alpha", 1f, 0f);
        fadeOut.setStartDelay(2000);
        fadeOut.setDuration(500);
        fadeOut.start();
    }

    /** Stops a fade that is under way. */
    public static void cancel() {
        if (fadeOut != null) {
            fadeOut.cancel();
            fadeOut = null;
        }
    }
}
