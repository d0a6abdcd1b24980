/*
 * Wraps a single message text string and implements Serializable so it can be passed through Java
 * serialization.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;

/**
 * 消息内容
 */
public class MessageCotent implements Serializable {
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        // The field is named Text and the parameter text, so they differ in case and the
        // assignment works without "this.".
        Text = text;
    }
}
