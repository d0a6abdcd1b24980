package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for Tencent IM's message (in-process replacement, see TIMManager): a list of elements
 * with the sender, the addressee, the time and the send state that TIMConversation fills in.
 */
public class TIMMessage {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long uniqueId = NEXT_ID.getAndIncrement();
    private final List<TIMElem> elems = new ArrayList<>();
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    /** Seconds; the time of making, then of sending. */
    private long timestamp = System.currentTimeMillis() / 1000;
    /** Unset until sent. */
    private String sender;
    private TIMConversationType type;
    /** The user or group the sender addressed. */
    private String receiver;

    /** Returns 0 when the element was added, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public TIMMessageStatus status() {
        return status;
    }

    /** Unique in this process; set when the message is made. */
    public long getMsgUniqueId() {
        return uniqueId;
    }

    public long timestamp() {
        return timestamp;
    }

    /** The sender's identifier, or null while the message is unsent. */
    public String getSender() {
        return sender;
    }

    /** True for a message of the signed-in user, and for one not yet sent. */
    public boolean isSelf() {
        return sender == null || sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /**
     * The conversation the message belongs to, seen from the signed-in user: for a one-to-one
     * message the peer is the other party. Null while the message is unsent.
     */
    public TIMConversation getConversation() {
        if (type == null) {
            return null;
        }
        if (type == TIMConversationType.Group || isSelf()) {
            return TIMManager.getInstance().getConversation(type, receiver);
        }
        return TIMManager.getInstance().getConversation(type, sender);
    }

    void sent(String sender, TIMConversationType type, String receiver) {
        this.sender = sender;
        this.type = type;
        this.receiver = receiver;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    String getReceiver() {
        return receiver;
    }

    TIMConversationType getConversationType() {
        return type;
    }
}
