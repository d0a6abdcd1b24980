package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMElem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent IM's message draft (in-process replacement, see
 * com.tencent.imsdk.TIMManager): the elements of an unsent message, kept per conversation with
 * TIMConversation.setDraft.
 */
public class TIMMessageDraft {
    private final List<TIMElem> elems = new ArrayList<>();
    private final long timestamp = System.currentTimeMillis() / 1000;

    public void addElem(TIMElem elem) {
        elems.add(elem);
    }

    public List<TIMElem> getElems() {
        return elems;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
