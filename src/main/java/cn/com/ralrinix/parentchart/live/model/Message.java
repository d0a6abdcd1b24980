/*
 * Abstract base for one chat row that wraps an AgoraMessage and binds it to an
 * RtmChatAdapter.ViewHolder. getBubbleView sets the timestamp label, the description and which
 * side panel is visible, then returns the bubble layout that a subclass's showMessage fills.
 * showStatus then switches the sending and error markers based on the message status.
 */
package cn.com.ralrinix.parentchart.live.model;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.com.ralrinix.parentchart.live.adapter.RtmChatAdapter;

public abstract class Message {
    protected final String TAG = "Message";

    private String desc;
    /**
     * Package-private and assigned by subclass constructors such as TextMessage's; the view
     * methods dereference it, so it must be set first.
     */
    AgoraMessage message;
    private boolean hasTime;

    public Message() {
    }

    public String getSender() { return "";
    }

    public AgoraMessage getMessage() {
        return message;
    }

    public RelativeLayout getBubbleView(RtmChatAdapter.ViewHolder holder) {
        // The timestamp label shows the raw serverReceivedTs number, and it is visible only when
        // hasTime is true.
        holder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(""+message.getServerReceivedTs());
        showDesc(holder);
        if (message.isSelf()) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            return holder.rightMessage;
        }

        holder.leftPanel.setVisibility(View.VISIBLE);
        holder.rightPanel.setVisibility(View.GONE);
        holder.sender.setVisibility(View.VISIBLE);
        // Reached only when isSelf is false, and isSelf returns true for a null user model, so
        // getUserModel is non-null here.
        String sender = message.getUserModel().getUserName();
        holder.sender.setText(sender + ":");
        return holder.leftMessage;
    }

    public abstract void showMessage(RtmChatAdapter.ViewHolder holder, Context context);

    public abstract String getSummary();

    public abstract void save();

    public void showStatus(RtmChatAdapter.ViewHolder holder) {
        switch (message.getStatus()) {
            case Sending:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                break;
            case SendFail:
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
                // A failed send also hides the left panel.
                holder.leftPanel.setVisibility(View.GONE);
                break;
        }
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public void setHasTime(AgoraMessage preMessage){

    }
    public boolean getHasTime() {
        return hasTime;
    }

    public boolean isSendFail() {
        return message.getStatus() == MessageStatus.SendFail;
    }

    protected void clearView(RtmChatAdapter.ViewHolder holder) {
        // Calls getBubbleView twice, and each call repeats the panel toggles. It empties the
        // bubble so views from an earlier bind of the same holder are not left behind.
        getBubbleView(holder).removeAllViews();
        getBubbleView(holder).setOnClickListener(null);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private void showDesc(RtmChatAdapter.ViewHolder holder) {
        // Only the right-side description view exists; a null or empty desc hides it.
        if (desc == null || desc.equals("")) {
            holder.rightDesc.setVisibility(View.GONE);
            return;
        }

        holder.rightDesc.setVisibility(View.VISIBLE);
        holder.rightDesc.setText(desc);
    }

}
