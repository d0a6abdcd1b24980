package com.tencent.imsdk;

import java.util.List;

/**
 * Stand-in for Tencent IM's new-message listener (in-process replacement, see TIMManager): hears
 * every message sent in this process, the sender's own included.
 */
public interface TIMMessageListener {
    /** The return value is not used: every listener hears every message. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
