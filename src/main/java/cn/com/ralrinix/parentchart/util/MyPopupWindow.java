package cn.com.ralrinix.parentchart.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popups shown at the bottom of the screen over a page; parent is any view of that page.
 */
public class MyPopupWindow {

    /**
     * A sheet (share, choices) across the bottom: it takes the focus, so back and a touch outside
     * close it. The caller dims the page and undoes that in its OnDismissListener.
     */
    public static PopupWindow createPopupWindowTo(Activity activity, View contentView, View parent) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    /**
     * A card across the bottom of a map: it takes no focus and stays while the map behind it is
     * used; the caller swaps its content or dismisses it.
     */
    public static PopupWindow createPopupWindowthree(Activity activity, View contentView, View parent) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }
}
