package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

import cn.com.ralrinix.parentchart.bean.LianjieINfo;

/**
 * Shows rich text whose links are written as their PageKeyURL: each is replaced by its title (a
 * person's by urlTitle, others by "#" + urlTitle) as a ThemeClickSpan that opens the link's page
 * when isJump is true.
 */
public class RETextView extends TextView {

    public RETextView(Context context) {
        super(context);
    }

    public RETextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RETextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(String text, List<LianjieINfo> links, boolean isJump) {
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (links != null) {
            for (LianjieINfo info : links) {
                String key = info.getPageKeyURL();
                if (key == null || key.isEmpty()) {
                    continue;
                }
                String t = info.getUrlTitle() == null ? "" : info.getUrlTitle();
                String title = info.getUrlType() == 1 ? t : "#" + t;
                int at = builder.toString().indexOf(key);
                while (at >= 0) {
                    builder.replace(at, at + key.length(), title);
                    builder.setSpan(new ThemeClickSpan(getContext(), info, isJump), at, at + title.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    at = builder.toString().indexOf(key, at + title.length());
                }
            }
        }
        setText(builder);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
