package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.LianjieINfo;
import cn.com.ralrinix.parentchart.util.BTanscommitLianjielist;
import cn.com.ralrinix.parentchart.util.BTpinglunLianjielist;

/**
 * EditText into which links (people, schools, topics…) are inserted as coloured titles: a
 * person's link (urlType 1) shows its urlTitle, any other link "#" + urlTitle. getObjects returns
 * the inserted links whose titles are still in the text. A draft saved with the links' PageKeyURLs
 * in place of their titles is shown with the titles again once its links are restored with
 * setCommitList / setansCommitList.
 */
public class REditText extends EditText {

    private List<LianjieINfo> objects;

    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<LianjieINfo> objects() {
        if (objects == null) {
            objects = new ArrayList<>();
        }
        return objects;
    }

    private static String title(LianjieINfo info) {
        String t = info.getUrlTitle() == null ? "" : info.getUrlTitle();
        return info.getUrlType() == 1 ? t : "#" + t;
    }

    /** Inserts the link's title at the cursor. */
    public void setObject(LianjieINfo info) {
        if (info == null) {
            return;
        }
        objects().add(info);
        String title = title(info);
        Editable text = getText();
        int start = Math.max(0, getSelectionStart());
        text.insert(start, title);
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorurl)), start,
                start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + title.length());
    }

    /** The inserted links whose titles are still in the text. */
    public List<LianjieINfo> getObjects() {
        List<LianjieINfo> list = new ArrayList<>();
        String text = getText().toString();
        for (LianjieINfo info : objects()) {
            if (text.contains(title(info))) {
                list.add(info);
            }
        }
        return list;
    }

    /** Restores the links of the saved comment draft. */
    public void setCommitList() {
        objects = new BTpinglunLianjielist(getContext()).getDataList();
    }

    /** Restores the links of the saved reply draft. */
    public void setansCommitList() {
        objects = new BTanscommitLianjielist(getContext()).getDataList();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // objects is still unset while TextView's constructor sets the first text.
        if (objects == null || objects.isEmpty() || text == null) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (LianjieINfo info : objects) {
            String key = info.getPageKeyURL();
            if (key == null || key.isEmpty()) {
                continue;
            }
            String title = title(info);
            int at = builder.toString().indexOf(key);
            while (at >= 0) {
                builder.replace(at, at + key.length(), title);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorurl)), at,
                        at + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                at = builder.toString().indexOf(key, at + title.length());
            }
        }
        super.setText(builder, type);
    }
}
