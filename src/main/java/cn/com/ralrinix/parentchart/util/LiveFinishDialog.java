/*
 * Shows a full-screen, nearly black panel built in code: a title, the avatar, the name, the
 * duration and the viewer count, with a close row at the bottom. showDialog stacks white text rows
 * and an image in a vertical layout, then puts it in a Dialog whose window is stretched to the
 * whole screen. The private text helper gives every row the same colour, centring and padding. The
 * avatar arrives later through Glide, and the dialog can only be closed from its close row, which
 * then runs the caller's dismiss listener.
 */
package cn.com.ralrinix.parentchart.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The host's result panel when a live show ends: the speaker, how long the show ran and how many
 * watched. Closing it calls the dismiss listener.
 */
public class LiveFinishDialog {

    public static void showDialog(Activity activity, String headUrl, String name, String time, int peopleNumber,
                                  DialogInterface.OnDismissListener onDismissListener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The colour is ARGB, so 0xE6 is the alpha: 230 of 255, about 90% opaque, and the page
        // behind shows faintly.
        layout.setBackgroundColor(0xE6000000);
        int padding = DpToPxUTil.dip2px(activity, 24);
        // The top padding is three times the side padding: with 24 dp that gives 72 dp above the
        // title and 24 dp on the other sides.
        layout.setPadding(padding, padding * 3, padding, padding);

        TextView title = text(activity, "直播已结束", 20);
        layout.addView(title);

        ImageView head = new ImageView(activity);
        head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = DpToPxUTil.dip2px(activity, 72);
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(size, size);
        headParams.topMargin = padding;
        layout.addView(head, headParams);
        // With a null URL the image stays empty but keeps its 72 dp box, so the rows below do not
        // move.
        if (headUrl != null) {
            Glide.with(activity).load(headUrl).into(head);
        }

        layout.addView(text(activity, name == null ? "" : name, 16));
        // time is joined as given, so a null shows as the text null, whereas a null name becomes
        // an empty row.
        layout.addView(text(activity, "直播时长 " + time, 14));
        layout.addView(text(activity, "观看人数 " + peopleNumber, 14));

        // The dialog is created before the close row so that the click listener can capture it;
        // dismiss here also runs the listener set below.
        final Dialog dialog = new Dialog(activity);
        TextView close = text(activity, "关闭", 16);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout.addView(close);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Back does not close the panel, so the close row is its way out on screen.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(onDismissListener);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background removes the default dialog frame, so only the layout's
            // translucent black shows; MATCH_PARENT stretches the window to the full screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }

    /**
     * sp goes to setTextSize, whose unit is scaled pixels, so rows follow the user's font size;
     * padding is a fixed 8 dp.
     */
    private static TextView text(Activity activity, String s, int sp) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        int padding = DpToPxUTil.dip2px(activity, 8);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }
}
