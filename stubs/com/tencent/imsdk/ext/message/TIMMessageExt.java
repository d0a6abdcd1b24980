package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

/**
 * Stand-in for Tencent IM's message extension (in-process replacement, see
 * com.tencent.imsdk.TIMManager): tells whether a locator names the wrapped message.
 */
public class TIMMessageExt {
    private final TIMMessage message;

    public TIMMessageExt(TIMMessage message) {
        this.message = message;
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && locator.getUniqueId() == message.getMsgUniqueId();
    }
}
