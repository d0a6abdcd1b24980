package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's element kinds (in-process replacement, see TIMManager): the text,
 * voice and custom (e.g. typing notice) elements the chat builds.
 */
public enum TIMElemType {
    Text,
    Sound,
    Custom
}
