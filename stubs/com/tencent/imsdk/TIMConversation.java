package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.List;

/**
 * Stand-in for Tencent IM's conversation (in-process replacement, see TIMManager): the chat of the
 * signed-in user with one peer or in one group. It holds no messages itself; they are kept by
 * TIMManager, so every conversation object for the same chat sees the same messages.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** The other user's identifier, or the group id. */
    public String getPeer() {
        return peer;
    }

    /**
     * Sends and keeps the message: it joins this conversation (the peer's too), the callback gets
     * it, then every TIMMessageListener hears it.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, true, callback);
    }

    /** Like sendMessage, but the message is only heard by the listeners, never kept. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, false, callback);
    }

    /**
     * Up to count kept messages older than lastMsg (the newest ones when lastMsg is null), newest
     * first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        TIMManager.getInstance().history(this, count, lastMsg, callback);
    }

    /** The newest kept message, or null. */
    public TIMMessage getLastMsg() {
        return TIMManager.getInstance().lastMessage(this);
    }

    /** Messages from others that came after the last setReadMessage. */
    public long getUnreadMessageNum() {
        return TIMManager.getInstance().unread(this);
    }

    /** Marks every message kept so far as read. */
    public void setReadMessage() {
        TIMManager.getInstance().markRead(this);
    }

    /** Keeps the signed-in user's draft for this conversation; null removes it. */
    public void setDraft(TIMMessageDraft draft) {
        TIMManager.getInstance().putDraft(this, draft);
    }

    /** The signed-in user's draft, or null. */
    public TIMMessageDraft getDraft() {
        return TIMManager.getInstance().draft(this);
    }
}
