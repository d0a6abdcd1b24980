/*
 * Builds the confirm dialog's view from its arguments and turns a tap on either button into one
 * event for the listener held in mListener, after which the dialog closes. Both buttons share the
 * single click handler below.
 */
package com.obravex.common.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obravex.common.R;

/**
 * Confirm dialog with a title and a message, taken from the arguments "title" and "content".
 * Cancel reports EVENT_CANCEL and confirm EVENT_CONFIRM to the listener, with null data, and both
 * close the dialog.
 */
public class CustomAlertDialog extends BaseFragmentDialog implements View.OnClickListener {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final short EVENT_CANCEL = 11;
    public static final short EVENT_CONFIRM = 12;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obravex_dialog_custom_alert, container, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.obravex_tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.obravex_tv_content);
        Bundle args = getArguments();
        // Arguments may be absent. A null title or content then leaves that text empty.
        String title = args == null ? null : args.getString(EXTRA_TITLE);
        String content = args == null ? null : args.getString(EXTRA_CONTENT);
        tvTitle.setText(title);
        // A null or empty title hides the title view entirely (GONE, taking no space). The content
        // view is shown even when its text is empty.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        view.findViewById(R.id.obravex_tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.obravex_tv_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Any id other than the confirm button counts as cancel, and only the two buttons wired
        // above have this handler.
        short event = v.getId() == R.id.obravex_tv_confirm ? EVENT_CONFIRM : EVENT_CANCEL;
        if (mListener != null) {
            mListener.update(event, null);
        }
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
        // where plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
