/*
 * Clickable span that colours a user name with the theme text colour and, on click, opens
 * PersonInfoActivity with the stored id under the key targetUserID.
 */
package cn.com.ralrinix.parentchart.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;

public class ShuoMClickableSpan extends ClickableSpan {
    String name;
    Context context;
    private boolean isJump;
    private String id;

    public ShuoMClickableSpan(String name, Context context, String id, boolean isJump) {
        this.name = name;
        this.context = context;
        this.id = id;
        this.isJump = isJump;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.themecolortext));
    }

    @Override
    public void onClick(View widget) {
        // Nothing opens when jumping is off or when the name equals the anonymous-user label. The
        // context must be an Activity for the cast.
        if (!name.equals("匿名用户") && isJump) {
            Bundle mBundle = new Bundle();
            mBundle.putString("targetUserID", id);
            ActivityJump.jumpActivity((Activity) context, PersonInfoActivity.class, mBundle);
        }
    }
}
