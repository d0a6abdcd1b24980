/*
 * Shows a two-button prompt whose message and both button labels come from the caller, optionally
 * in a translucent full-screen theme. The Builder collects these values and a fullscreen flag in a
 * Bundle, and build() hands it to setArguments, which copies it into fields later read by
 * initCreate and onCreateView. Then the dialog is shown. The confirm button and the back key both
 * report WITCH_DEFINE to the inherited listener, the cancel button reports WITCH_CANCEL, and each
 * then dismisses.
 */
package cn.com.ralrinix.parentchart.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import com.obravex.common.dialog.BaseFragmentDialog;
import com.obravex.common.listener.IUIEventListener;

/**
 * <br/>注释说明：退出编辑
 */
public class ExitEditDialog extends BaseFragmentDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * 点击确定
     */
    public static final short WITCH_DEFINE = 0x2;
    /**
     * 点击取消
     */
    public static final short WITCH_CANCEL = 0x1;
    /**
     * These keys are private, so callers fill the values through the Builder's setters.
     */
    private static final String EXTRA_CANCEL = "cancel";
    private static final String EXTRA_DEFINE = "define";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_FULL_SCREEN = "fullscreen";
    String cancel;
    String define;
    String content;
    boolean isFullscreen;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Keys are read without a presence check. A message or label the Builder never set becomes
        // null, and the fullscreen flag defaults to false.
        content = args.getString(EXTRA_CONTENT);
        cancel = args.getString(EXTRA_CANCEL);
        define = args.getString(EXTRA_DEFINE);
        isFullscreen = args.getBoolean(EXTRA_FULL_SCREEN, false);
    }

    @Override
    protected void initCreate() {
        // When fullscreen was requested, the base class's styling is skipped and a translucent,
        // title-less full-screen theme is set instead. This depends on setArguments having run
        // first.
        if (isFullscreen) {
            setStyle(BaseFragmentDialog.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        } else
            super.initCreate();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit_edit, null);
        view.findViewById(R.id.tv_define).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        ((TextView) view.findViewById(R.id.tv_define)).setText(define);
        ((TextView) view.findViewById(R.id.tv_cancel)).setText(cancel);
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The back key reports WITCH_DEFINE, the same code as the confirm button, so the listener
        // cannot tell the two apart. Returning true consumes the key so the dialog's own back
        // handling does not also run. Other keys return false and keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mListener != null) {
                mListener.update(WITCH_DEFINE, null);
            }
            dismissAllowingStateLoss();
            return true;
        } else
            return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_define:
                if (mListener != null) {
                    mListener.update(WITCH_DEFINE, null);
                }
                // On both branches dismissal follows the listener call, so the listener runs while
                // the dialog is still attached.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_cancel:
                if (mListener != null) {
                    mListener.update(WITCH_CANCEL, null);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    public static class Builder {
        private ExitEditDialog dialog;
        private Bundle bundle;
        private FragmentManager fm;

        public Builder(FragmentManager fm) {
            // Only the listener is stored on this instance right away; every other value goes
            // through the bundle applied in build().
            dialog = new ExitEditDialog();
            bundle = new Bundle();
            this.fm = fm;
        }

        /**
         * Takes no argument: calling it turns full screen on, and leaving it out keeps the default
         * of false.
         */
        public Builder setFullScreen() {
            bundle.putBoolean(EXTRA_FULL_SCREEN, true);
            return this;
        }

        public Builder setContent(String text) {
            bundle.putString(EXTRA_CONTENT, text);
            return this;
        }

        public Builder setDefine(String define) {
            bundle.putString(EXTRA_DEFINE, define);
            return this;
        }

        public Builder setCancel(String cancel) {
            bundle.putString(EXTRA_CANCEL, cancel);
            return this;
        }

        public Builder setOnButtonClickListener(IUIEventListener mListener) {
            dialog.setListener(mListener);
            return this;
        }

        /**
         * setArguments must run before show so that the fields, including the fullscreen flag, are
         * set when the dialog is created and styled.
         */
        public ExitEditDialog build() {
            dialog.setArguments(bundle);
            dialog.show(fm);
            return dialog;
        }
    }
}
