package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's conversation kinds (in-process replacement, see TIMManager): a
 * one-to-one chat or a group.
 */
public enum TIMConversationType {
    C2C,
    Group
}
