/*
 * Shows a new-version prompt built from the app-wide UpdateMessage, with its version in the title
 * and its message in a scrollable body. Tapping the update button reports WITCH_UPDATE_VERSION to
 * the listener, starts UpdateService and dismisses. Tapping the outer root view or pressing back
 * reports WITCH_CANCEL and dismisses, but only when the message state is "0"; for any other state
 * the dialog stays up. Builder creates the dialog, attaches the listener and shows it in one
 * chain.
 */
package cn.com.ralrinix.parentchart.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.update.UpdateMessage;
import cn.com.ralrinix.parentchart.update.UpdateService;

import com.obravex.common.dialog.BaseFragmentDialog;
import com.obravex.common.listener.IUIEventListener;

/**
 * 版本升级的dialog
 */
public class UpdateVersionDialog extends BaseFragmentDialog implements View.OnClickListener, DialogInterface.OnKeyListener {

    /** 点击了更新版本 **/
    public static final short WITCH_UPDATE_VERSION = 1;

    /** 点击了取消 **/
    public static final short WITCH_CANCEL = 2;

    /** 弹框显示内容 **/
    private TextView textContent;

    /** 弹框显示标题**/
    private TextView textTitle;

    /** 弹框更新按钮**/
    private TextView textUpdate;

    /**
     * Inner content panel. It gets a click listener only so that taps inside it are consumed there
     * and do not reach rootView's cancel handling.
     */
    private LinearLayout rl_content;

    private RelativeLayout rootView;

    private UpdateMessage updatemessage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_version, null);
        // App.getUpdateMessage() must already hold the update data, because the title and body
        // read it a few lines below.
        updatemessage = App.getUpdateMessage();
        textContent = (TextView) view.findViewById(R.id.text_updatacontent);
        textTitle = (TextView) view.findViewById(R.id.text_updatetitle);
        textUpdate = (TextView) view.findViewById(R.id.text_update);
        rl_content = (LinearLayout) view.findViewById(R.id.rl_content);
        rootView = (RelativeLayout) view.findViewById(R.id.roorView);
        textTitle.setText("发现新版本 V"+updatemessage.getVer());
        textContent.setText(updatemessage.getMsg());
        rl_content.setOnClickListener(this);
        textUpdate.setOnClickListener(this);
        rootView.setOnClickListener(this);
        // ScrollingMovementMethod lets a long update message scroll inside the TextView.
        textContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        return view;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_update:
                if (mListener != null) {
                    mListener.update(WITCH_UPDATE_VERSION, null);
                }
                // The download runs in a started UpdateService, which lives apart from this
                // dialog, so dismissing right after does not stop it.
                Intent intent = new Intent(getActivity(), UpdateService.class);
                getActivity().startService(intent);
                dismiss();
                break;
            case R.id.roorView:
                // Only state "0" lets an outside tap cancel. Any other state ignores the tap,
                // which leaves update as the only button that closes the dialog.
                if (!updatemessage.getState().equals("0")){

                }else {
                    if (mListener != null) {
                        mListener.update(WITCH_CANCEL, null);
                    }
                    dismiss();
                }
                break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!updatemessage.getState().equals("0")){

            }else {
                if (mListener != null) {
                    mListener.update(WITCH_CANCEL, null);
                }
                dismiss();
            }

            // Back is consumed in every case, so the system never closes the dialog on back by
            // itself.
            return true;
        }
        return false;
    }

    public static class Builder {
        private UpdateVersionDialog dialog;
        private FragmentManager fm;


        public Builder(FragmentManager fm){
            dialog = new UpdateVersionDialog();
            this.fm = fm;
        }

        public Builder setOnButtonClickListener(IUIEventListener listener) {
            dialog.setListener(listener);
            return this;
        }

        /**
         * Shows the dialog at once, so setOnButtonClickListener must be called before build.
         */
        public UpdateVersionDialog build() {
            dialog.show(fm);
            return dialog;
        }
    }
}
