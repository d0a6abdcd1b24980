/*
 * Wraps a text IM message for the chat. Its text is the joined text of all its text elements and
 * serves as both the bubble's content and the summary. showMessage clears the recycled bubble,
 * adds one TextView in the colour for the sender's side, then shows the send status.
 */
package cn.com.ralrinix.parentchart.chart;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

/**
 * A text message.
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /** A new message holding the text typed (a String or the input box's Editable). */
    public TextMessage(CharSequence s) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s.toString());
        message.addElement(elem);
    }

    /** The text of the text elements among elems, in order; other elements add nothing. */
    public static String getString(List<TIMElem> elems, Context context) {
        StringBuilder result = new StringBuilder();
        for (TIMElem elem : elems) {
            if (elem.getType() == TIMElemType.Text) {
                result.append(((TIMTextElem) elem).getText());
            }
        }
        return result.toString();
    }

    private String getText() {
        StringBuilder result = new StringBuilder();
        // Every element is visited in order: text "a", an image, then text "b" gives "ab".
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                result.append(((TIMTextElem) elem).getText());
            }
        }
        return result.toString();
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, Context context) {
        // Rows are recycled, so the previous message's views and click listener are removed from
        // the bubble before this one is drawn.
        clearView(holder);
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // White on the user's own bubble, color4A on other users' bubbles.
        view.setTextColor(context.getResources().getColor(isSelf() ? R.color.white : R.color.color4A));
        view.setText(getText());
        getBubbleView(holder).addView(view);
        // Shows the sending spinner or the error mark according to the message's status.
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        return getText();
    }

    @Override
    public void save() {
    }
}
