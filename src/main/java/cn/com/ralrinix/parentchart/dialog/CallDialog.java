/*
 * Shows a phone number in a confirm dialog and reports the user's choice to the listener; the
 * dialog never dials itself. Builder puts the number in a Bundle, and build passes it to
 * setArguments, which copies it into phoneNumber before the view displays it. Cancel reports
 * WITCH_CANCEL with null and confirm reports WITCH_DEFINE with the number, and both then dismiss.
 */
package cn.com.ralrinix.parentchart.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import com.obravex.common.dialog.BaseFragmentDialog;
import com.obravex.common.listener.IUIEventListener;

public class CallDialog extends BaseFragmentDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * These are the codes the listener receives from onClick. WITCH_CANCEL is 1 here but 2 in
     * ADDialog and CouponDialog.
     */
    public static final short WITCH_CANCEL = 1;
    public static final short WITCH_DEFINE = 2;

    public static final String EXTRA_PHONE_NUMBER = "phoneNumber";

    private String phoneNumber;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        if (args.containsKey(EXTRA_PHONE_NUMBER)) {
            phoneNumber = args.getString(EXTRA_PHONE_NUMBER);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Registers this fragment as the dialog's key listener.
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_call, null);
        view.findViewById(R.id.tv_define).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        TextView tvPhoneNumber = (TextView) view.findViewById(R.id.tv_phone_number);
        tvPhoneNumber.setText("" + phoneNumber);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mListener != null) {
                    mListener.update(WITCH_CANCEL, null);
                }
                // dismissAllowingStateLoss avoids an exception if the tap arrives after the host
                // has saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_define:
                if (mListener != null) {
                    // The confirmed number is the event payload; the listener, not this dialog,
                    // acts on it.
                    mListener.update(WITCH_DEFINE, phoneNumber);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    public static class Builder {
        private FragmentManager fm;
        private CallDialog dialog;
        private Bundle bundle;

        public Builder(FragmentManager fm) {
            dialog = new CallDialog();
            bundle = new Bundle();
            this.fm = fm;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            bundle.putString(CallDialog.EXTRA_PHONE_NUMBER, phoneNumber);
            return this;
        }

        public Builder setOnButtonClickListener(IUIEventListener listener) {
            dialog.setListener(listener);
            return this;
        }

        /**
         * Attaches the number and shows the dialog in one step, so setPhoneNumber must be called
         * before build.
         */
        public CallDialog build() {
            dialog.setArguments(bundle);
            dialog.show(fm);
            return dialog;
        }
    }
}
