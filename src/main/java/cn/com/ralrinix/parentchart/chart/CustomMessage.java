package cn.com.ralrinix.parentchart.chart;

import android.content.Context;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.Charset;

/**
 * A message the app defines itself: a typing notice, sent online only and never shown as a row.
 * Its data is the name of its type; anything else reads as INVALID.
 */
public class CustomMessage extends Message {

    public enum Type {
        TYPING,
        INVALID,
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private Type type;

    public CustomMessage(Type type) {
        this.type = type;
        message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(type.name().getBytes(UTF8));
        elem.setDesc(type == Type.TYPING ? "typing" : "");
        message.addElement(elem);
    }

    public CustomMessage(TIMMessage message) {
        this.message = message;
        type = Type.INVALID;
        if (message.getElementCount() > 0 && message.getElement(0).getType() == TIMElemType.Custom) {
            byte[] data = ((TIMCustomElem) message.getElement(0)).getData();
            if (data != null && Type.TYPING.name().equals(new String(data, UTF8))) {
                type = Type.TYPING;
            }
        }
    }

    public Type getType() {
        return type;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void save() {
    }
}
