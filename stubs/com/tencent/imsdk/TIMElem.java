package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's message element (in-process replacement, see TIMManager): one part
 * of a message; its kind tells which subclass it is.
 */
public abstract class TIMElem {
    public abstract TIMElemType getType();
}
