package com.tencent.imsdk.ext.message;

/**
 * Stand-in for Tencent IM's message locator (in-process replacement, see
 * com.tencent.imsdk.TIMManager): names one message, as a revoke notice does. Nothing in-process
 * revokes messages, so none is handed out.
 */
public class TIMMessageLocator {
    private final long uniqueId;

    TIMMessageLocator(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    long getUniqueId() {
        return uniqueId;
    }
}
