/*
 * Clickable span drawn in the link colour that opens WebViewActivity with its stored URL under the
 * key url. The context must be an Activity, because it is cast before the jump.
 */
package cn.com.ralrinix.parentchart.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;

public class ThemeClickSpanTo extends ClickableSpan {
    Context context;
    String url;

    public ThemeClickSpanTo(Context context_, String url_) {
        this.context = context_;
        url=url_;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        //设置链接颜色
        ds.setColor(context.getResources().getColor(R.color.colorurl));
    }


    @Override
    public void onClick(View widget) {
        Bundle mBundle = new Bundle();
        mBundle.putString("url",url);
        ActivityJump.jumpActivity((Activity) context, WebViewActivity.class, mBundle);
    }
}
