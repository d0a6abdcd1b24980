package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's custom element (in-process replacement, see TIMManager): bytes the
 * app defines itself, e.g. a typing notice, with an optional description.
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data;
    private String desc;

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
