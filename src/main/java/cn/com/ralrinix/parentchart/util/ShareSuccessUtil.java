/*
 * Builds a rounded, translucent text notice and shows it in a Dialog that does not dim the page.
 * It then posts its own dismissal to the main looper, SHOW_TIME ms later. The static dialog field
 * holds the latest notice, so a new call closes one still on screen before showing its own.
 */
package cn.com.ralrinix.parentchart.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * After a share is reported to the server: a short "分享成功" notice that closes by itself.
 */
public class ShareSuccessUtil {
    /**
     * The notice stays 1500 ms.
     */
    private static final long SHOW_TIME = 1500;

    private static Dialog dialog;

    public static void showLoading(Activity activity) {
        // A finishing screen cannot take a new dialog window, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Repeated calls replace the notice rather than stacking them.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        TextView text = new TextView(activity);
        text.setText("分享成功");
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        int padding = DpToPxUTil.dip2px(activity, 20);
        text.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(DpToPxUTil.dip2px(activity, 8));
        text.setBackground(background);

        final Dialog shown = new Dialog(activity);
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shown.setContentView(text);
        if (shown.getWindow() != null) {
            shown.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With dim set to 0 the page behind stays as it is; the transparent background leaves
            // only the rounded text visible.
            shown.getWindow().setDimAmount(0f);
        }
        shown.show();
        dialog = shown;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is cleared only if no newer notice has replaced it, so a later notice
                // stays tracked.
                if (dialog == shown) {
                    dialog = null;
                }
                // The task closes the notice it captured, not the field's, so each task closes
                // only its own.
                if (shown.isShowing()) {
                    try {
                        shown.dismiss();
                    } catch (IllegalArgumentException e) {
                        // the screen went away first
                    }
                }
            }
        }, SHOW_TIME);
    }
}
