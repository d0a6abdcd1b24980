package com.tencent.imsdk;

/**
 * Stand-in for Tencent IM's text element (in-process replacement, see TIMManager).
 */
public class TIMTextElem extends TIMElem {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
