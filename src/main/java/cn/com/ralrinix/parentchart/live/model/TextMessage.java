/*
 * Renders an AgoraMessage's text as an 18sp TextView inside the bubble that getBubbleView returns.
 * The text is white for one's own messages and color4A otherwise, and showStatus then updates the
 * sending and error markers.
 */
package cn.com.ralrinix.parentchart.live.model;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.live.adapter.RtmChatAdapter;

/**
 * 普通聊天消息
 */
public class TextMessage extends Message {

    public TextMessage(AgoraMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(RtmChatAdapter.ViewHolder holder, Context context) {
        // With no context, the method returns before touching the holder.
        if (context == null) {
            return;
        }

        // Clears first, so binding the same holder again does not stack TextViews.
        clearView(holder);
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(context.getResources().getColor(isSelf() ? R.color.white : R.color.color4A));
        view.setText(message.getText());
        getBubbleView(holder).addView(view);

        showStatus(holder);
    }

    private static int getNumLength(int num) {
        return String.valueOf(num).length();
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public void save() {

    }
}
