package cn.com.ralrinix.parentchart.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A white full-screen loading cover over a page until its data is shown. There is one shared
 * cover: each showLoading dismisses the one before and replaces it, so hidding removes the one
 * still shown.
 */
public class WhitwLoadingUtil {

    private static Dialog dialog;

    public static void showLoading(Context context) {
        // The cover before is dismissed, unless its screen was destroyed: its window went with it.
        if (dialog == null || dialog.getOwnerActivity() == null || !dialog.getOwnerActivity().isDestroyed()) {
            hidding();
        }
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(Color.WHITE);
        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        dialog = new Dialog(context);
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setDimAmount(0f);
        }
        dialog.show();
    }

    public static void hidding() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the screen went away first
            }
            dialog = null;
        }
    }
}
