/*
 * Shows a loading dialog whose only content is an image spun by the rotating animation, and lets a
 * caller take over the back key. onCreateDialog builds the dialog, starts the spin and hooks the
 * key and dismiss listeners; onCreateView then clears the window background. The back listener is
 * read when a key arrives, so it can be set before or after the dialog is shown.
 */
package com.obravex.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.obravex.common.R;

public class LoadingDialog extends BaseFragmentDialog {

    public static final String TAG_LOADING = "LoadingDialog";
    /**
     * Kept as a field so the dismiss listener can stop its animation.
     */
    ImageView imgAnimator;
    /**
     * Null means the back key falls through to the dialog's default handling.
     */
    private OnBackListener mOnBackListener;

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        View useView = LayoutInflater.from(getActivity()).inflate(R.layout.fm_dialog_loading, null, false);
        imgAnimator = (ImageView) useView.findViewById(R.id.img_01);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotating);
        // Replaces the duration given in the animation resource, so one turn takes 800 ms.
        animation.setDuration(800);
        imgAnimator.startAnimation(animation);
        Dialog dialog = new Dialog(getActivity(), R.style.Custom_Theme_Dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(useView);
        dialog.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // With a listener set, both the down and up events of back are consumed, so back
                // never cancels the dialog, and onBack fires once per press, on the up event.
                // Without a listener, returning false lets the default back behaviour run.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (null != mOnBackListener) {
                        if (event.getAction() == KeyEvent.ACTION_UP)
                            mOnBackListener.onBack();
                        return true;
                    }
                }
                return false;
            }
        });


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the spin so the image's animation does not keep running once the dialog is
                // gone.
                if (null != imgAnimator)
                    imgAnimator.clearAnimation();
            }
        });


        return dialog;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置背景透明色
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Only the inflated layout is visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        mOnBackListener = onBackListener;
    }

    public interface OnBackListener {
        void onBack();
    }
}
