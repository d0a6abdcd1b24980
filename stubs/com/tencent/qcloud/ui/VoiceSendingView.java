package com.tencent.qcloud.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Tencent IM UI kit's recording notice, its child built in code: a line of text
 * telling the user that the voice is being recorded, or that letting go now cancels it.
 */
public class VoiceSendingView extends LinearLayout {
    private final TextView hint;

    public VoiceSendingView(Context context) {
        this(context, null);
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showRecording();
    }

    public void showRecording() {
        hint.setText("手指上滑，取消发送");
    }

    /** Back to the recording text, for the next time it shows. */
    public void release() {
        showRecording();
    }
}
