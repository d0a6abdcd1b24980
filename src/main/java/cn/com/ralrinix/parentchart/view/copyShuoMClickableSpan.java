/*
 * Clickable span for a reply target in comment text. It draws the text in the black6 colour. A tap
 * sends logged-out users to login and shows a toast when the target is the current user. Otherwise
 * it opens InputActivity with refUserID, name, the id and the position.
 */
package cn.com.ralrinix.parentchart.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.InputActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.LoginUtil;

public class copyShuoMClickableSpan extends ClickableSpan {
    Context context;
    String string;
    private int type;
    private String refUserID,name,id;
    private int position;
    public copyShuoMClickableSpan(String string, Context context, String refUserID, String nicknameName,
                                  int type, String commentID, int pos) {
        this.string = string;
        this.context = context;
        this.type = type;
        this.refUserID = refUserID;
        this.name = nicknameName;
        this.id = commentID;
        this.position = pos;
        // The user is read once here, so the self-reply check compares against the user stored
        // when the span was created.
        this.user = BTPreferences.getInstance(context).getmUser();
    }
    private User user;

    @Override
    public void updateDrawState(TextPaint tp) {
        // super.updateDrawState is not called, so the text gets neither the link colour nor the
        // link underline; only this colour applies.
        tp.setColor(context.getResources().getColor(R.color.black6));
    }
    @Override
    public void onClick(View view) {
        if (!LoginUtil.isLogin(context)){
            ActivityJump.jumpActivity((Activity) context, LoginActivity.class);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("refUserID",refUserID);
            bundle.putString("name",name);
            //不能回复自己
            if (user.getUserId().equals(refUserID)) {
                Toast.makeText(context,"自己不能回复自己",Toast.LENGTH_SHORT).show();
            }else{
                // A type of 1 sends id as "answerID". Any other value sends it as "commentID".
                // position is passed in both cases.
                if (type == 1) {
                    bundle.putString("answerID",id);
                    bundle.putInt("position",position);
                    ActivityJump.jumpActivity((Activity) context, InputActivity.class, bundle);
                }else{
                    bundle.putString("commentID",id);
                    bundle.putInt("position",position);
                    ActivityJump.jumpActivity((Activity) context, InputActivity.class, bundle);
                }
            }
        }
    }
}
