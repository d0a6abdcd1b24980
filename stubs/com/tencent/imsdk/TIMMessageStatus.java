package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's message states (in-process replacement, see TIMManager). A new
 * message is Sending until a send succeeds or fails; nothing in-process deletes one, so
 * HasDeleted is never set.
 */
public enum TIMMessageStatus {
    Sending,
    SendSucc,
    SendFail,
    HasDeleted
}
