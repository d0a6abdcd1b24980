/*
 * Clickable span for a link in text, drawn in the link colour, that opens a screen chosen from
 * LianjieINfo's URL type when jumping is enabled. Types 1 to 5 pass the page id under the key each
 * target screen reads, and type 2 also splits by school type. Type 6 passes the original URL to
 * WebViewActivity.
 */
package cn.com.ralrinix.parentchart.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.InternationalSchoolActivity;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.activity.SchoolDetailActivity;
import cn.com.ralrinix.parentchart.activity.TobinDetailActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.bean.LianjieINfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

public class ThemeClickSpan extends ClickableSpan {
    Context context;
    LianjieINfo info;
    /**
     * Always overwritten by the constructor. When it is false, clicks do nothing, but the text
     * still takes the link colour.
     */
    boolean isJump=true;
    public ThemeClickSpan(Context context_, LianjieINfo info_,boolean isjump) {

            this.info=info_;
            this.context=context_;
            isJump=isjump;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        //设置链接颜色
        ds.setColor(context.getResources().getColor(R.color.colorurl));
    }

    @Override
    public void onClick(View widget) {
        // The context is cast to Activity for ActivityJump, so the span must be built with an
        // Activity context.
        if(isJump) {
            Bundle mBundle = new Bundle();
            // URL types outside 1 to 6 match no case and open nothing.
            switch (info.getUrlType()) {
                case 1://个人主页

                    mBundle.putString("targetUserID", info.getPageID());

                    ActivityJump.jumpActivity((Activity) context, PersonInfoActivity.class, mBundle);
                    break;
                case 2://学校
                    // School types 0, 1 and 2 each open a different detail screen, all with the id
                    // under SchoolID. Any other school type opens nothing.
                    if (info.getSchoolType() == 0) {
                        mBundle.putString("SchoolID", info.getPageID());
                        ActivityJump.jumpActivity((Activity) context, SchoolDetailActivity.class, mBundle);
                    } else if (info.getSchoolType() == 1) {
                        mBundle.putString("SchoolID", info.getPageID());
                        ActivityJump.jumpActivity((Activity) context, TobinDetailActivity.class, mBundle);
                    } else if (info.getSchoolType() == 2) {
                        mBundle.putString("SchoolID", info.getPageID());
                        ActivityJump.jumpActivity((Activity) context, InternationalSchoolActivity.class, mBundle);
                    }
                    break;
                case 3://问题
                    mBundle.putString("questionID", info.getPageID());
                    ActivityJump.jumpActivity((Activity) context, QuestionDetailActivity.class, mBundle);
                    break;
                case 4://文章
                    mBundle.putString("articleID", info.getPageID());
                    ActivityJump.jumpActivity((Activity) context, ArticleDetailActivity.class, mBundle);
                    break;
                // Type 5 opens the same article screen, with the same key, as type 4.
                case 5:
                    mBundle.putString("articleID", info.getPageID());
                    ActivityJump.jumpActivity((Activity) context, ArticleDetailActivity.class, mBundle);
                    break;
                case 6:
                    // Only type 6 reads getOriURL; every other case passes getPageID.
                    mBundle.putString("url", info.getOriURL());
                    ActivityJump.jumpActivity((Activity) context, WebViewActivity.class, mBundle);
                    break;
            }
        }
    }
}
