package cn.com.ralrinix.parentchart.chart;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.ralrinix.parentchart.util.DateUtil;

import com.tencent.imsdk.TIMMessage;

/**
 * One row of a chat over the IM: wraps the IM message and draws it into a ChatAdapter row, on the
 * right for the user's own messages and on the left with the sender's name for others. Subclasses
 * set message in their constructors.
 */
public abstract class Message {
    protected final String TAG = "Message";

    /** A time header is shown above a message sent more than this many seconds after the one before. */
    private static final long TIME_GAP = 300;

    TIMMessage message;
    private boolean hasTime;
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    public String getSender() {
        return message.getSender() == null ? "" : message.getSender();
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * Decides the time header against the message shown before this one; with none (null) it is shown.
     */
    public void setHasTime(TIMMessage preMessage) {
        hasTime = preMessage == null || message.timestamp() - preMessage.timestamp() > TIME_GAP;
    }

    public boolean getHasTime() {
        return hasTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSendFail() {
        return message.status() == com.tencent.imsdk.TIMMessageStatus.SendFail;
    }

    /**
     * Shows the panel of the message's side, with the time header and the description, and returns
     * the bubble to fill.
     */
    public RelativeLayout getBubbleView(ChatAdapter.ViewHolder holder) {
        holder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(DateUtil.format(message.timestamp() * 1000));
        showDesc(holder);
        if (message.isSelf()) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            return holder.rightMessage;
        }
        holder.leftPanel.setVisibility(View.VISIBLE);
        holder.rightPanel.setVisibility(View.GONE);
        holder.sender.setVisibility(View.VISIBLE);
        holder.sender.setText(getSender());
        return holder.leftMessage;
    }

    public abstract void showMessage(ChatAdapter.ViewHolder holder, Context context);

    /** The text that stands for the message in a conversation list or a notification. */
    public abstract String getSummary();

    public abstract void save();

    public void showStatus(ChatAdapter.ViewHolder holder) {
        switch (message.status()) {
            case Sending:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
                break;
            case SendFail:
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
                break;
            default:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                break;
        }
    }

    protected void clearView(ChatAdapter.ViewHolder holder) {
        getBubbleView(holder).removeAllViews();
        getBubbleView(holder).setOnClickListener(null);
    }

    private void showDesc(ChatAdapter.ViewHolder holder) {
        if (desc == null || desc.equals("")) {
            holder.rightDesc.setVisibility(View.GONE);
            return;
        }
        holder.rightDesc.setVisibility(View.VISIBLE);
        holder.rightDesc.setText(desc);
    }
}
