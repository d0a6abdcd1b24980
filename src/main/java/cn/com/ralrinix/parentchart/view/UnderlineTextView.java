/*
 * Each constructor ORs the underline and anti-alias flags into the paint flags already set, so the
 * text is drawn underlined whichever constructor inflation uses.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text is underlined, as a link.
 */
public class UnderlineTextView extends TextView {

    public UnderlineTextView(Context context) {
        super(context);
        underline();
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        underline();
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        underline();
    }

    private void underline() {
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
