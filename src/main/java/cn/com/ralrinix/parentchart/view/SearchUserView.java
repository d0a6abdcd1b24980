/*
 * Binds a UserInfo into a row that shows an avatar, a nickname, an optional subject line and a
 * follow-status button. setData looks up the child views through onFinishInflate if that has not
 * run yet, fills each view, and then picks one of three button states from the two follow flags.
 * Only the unfollowed state gets a click handler. That handler sends a user who is not logged in
 * to LoginActivity. Otherwise it asks FollowService to follow and then either switches the button
 * in place to the matching followed state or shows the returned message as a toast.
 */
package cn.com.ralrinix.parentchart.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.web.service.FollowService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;

public class SearchUserView extends FrameLayout {
    private ImageView img_head;
    private TextView text_name;
    private TextView text_desc;
    /**
     * Set once the child views have been looked up, so setData can tell whether the lookup still
     * has to run before it binds anything.
     */
    private boolean isFinishInflate;
    private TextView text_status;
    public SearchUserView(Context context) {
        super(context);
    }

    public SearchUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        isFinishInflate=true;
        img_head=findViewById(R.id.img_head);
        text_name=findViewById(R.id.text_name);
        text_desc=findViewById(R.id.text_desc);
        text_status=findViewById(R.id.text_status);
    }
    public void setData(final UserInfo info)
    {
        if(!isFinishInflate)
        {
            // Runs the view lookup here when inflation has not finished, so the child fields are
            // assigned before the code below uses them.
            onFinishInflate();
        }
        // A null icon URL or a null nickname leaves whatever the view already shows, so a reused
        // row keeps the previous user's image or name.
        if(info.getUserIconUrl()!=null)
        {
            Glide.with(getContext()).load(info.getUserIconUrl()).crossFade().into(img_head);
        }
        if(info.getNickName()!=null)
        {
            text_name.setText(info.getNickName());
        }
        // A null or empty subject hides the description with GONE, so it takes no layout space.
        if(info.getSubject()!=null&&!TextUtils.isEmpty(info.getSubject()))
        {
            text_desc.setVisibility(VISIBLE);
            text_desc.setText(info.getSubject());
        }else{
            text_desc.setVisibility(GONE);
        }
        // The mutual case is tested first because it also satisfies isFollowedByMe. Testing
        // isFollowedByMe alone first would never show the mutual label.
        if(info.isFollowedByMe()&&info.isMeFollowed())
        {
            text_status.setClickable(false);
            text_status.setText("互相关注");
            text_status.setBackgroundResource(R.drawable.shape_bggray);
            text_status.setTextColor(getResources().getColor(R.color.color4A));
        }else
            if(info.isFollowedByMe())
            {
                text_status.setClickable(false);
                text_status.setText("已关注");
                text_status.setBackgroundResource(R.drawable.shape_bggray);
                text_status.setTextColor(getResources().getColor(R.color.color4A));
            }else{
                text_status.setTextColor(getResources().getColor(R.color.white));
                text_status.setBackgroundResource(R.drawable.shape_e96c53);
                text_status.setClickable(true);
                text_status.setText("关注");
                text_status.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Login is required: when the stored user or its id is null, the click
                        // opens LoginActivity and sends no request. getContext must be an Activity
                        // for the cast.
                        if(BTPreferences.getInstance(getContext()).getmUser()==null||
                                BTPreferences.getInstance(getContext()).getmUser().getUserId()==null)
                        {
                            ActivityJump.jumpActivity((Activity) getContext(), LoginActivity.class);
                            return;
                        }
                        FollowService followService=new FollowService();
                        // Follows the captured info's user, with 1 passed to FollowService as
                        // given. The result callback runs against the same info and text_status
                        // that were bound when the listener was set.
                        followService.followService(info.getUserId(), 1, new OnResultlistener() {
                            @Override
                            public void onResult(boolean result, int requestcode, Object tag) {
                                if(result)
                                {
                                    // On success the other side's follow flag decides the label:
                                    // mutual when isMeFollowed is true, plain followed otherwise.
                                    // Either way the button is made unclickable so it cannot be
                                    // tapped again.
                                    if(info.isMeFollowed())
                                    {
                                        text_status.setClickable(false);
                                        text_status.setText("互相关注");
                                        text_status.setBackgroundResource(R.drawable.shape_bggray);
                                        text_status.setTextColor(getResources().getColor(R.color.color4A));
                                    }else{
                                        text_status.setClickable(false);
                                        text_status.setText("已关注");
                                        text_status.setBackgroundResource(R.drawable.shape_bggray);
                                        text_status.setTextColor(getResources().getColor(R.color.color4A));
                                    }
                                }else{
                                    // On failure tag is cast to String and shown as a toast, so
                                    // the service has to pass its message as a String in tag.
                                    Toast.makeText(getContext(), (String) tag, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
    }
}
