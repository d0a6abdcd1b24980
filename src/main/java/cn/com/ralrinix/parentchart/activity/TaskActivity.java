/*
 * Shows a list of tasks, each with the hours it rewards, and marks those already done. onCreate
 * binds the views, starts fetching TaskInfo from the task service, reads the serialized user info
 * from the intent extra "info" and sets the title. On success, LoadView writes each score as "+Nh"
 * and toggles three check marks; on failure the result is shown as a toast. Taps on the phone,
 * profile and WeChat rows open other screens with the user info.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.TaskInfo;
import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.XiaomiTaskService;

public class TaskActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_completephone)
    ImageView imgCompletephone;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.img_completewx)
    ImageView imgCompletewx;
    @Bind(R.id.rl_wx)
    RelativeLayout rlWx;
    @Bind(R.id.img_completeinfo)
    ImageView imgCompleteinfo;
    @Bind(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @Bind(R.id.img_completeproblem)
    ImageView imgCompleteproblem;
    @Bind(R.id.rl_problem)
    RelativeLayout rlProblem;
    @Bind(R.id.img_completethink)
    ImageView imgCompletethink;
    @Bind(R.id.rl_think)
    RelativeLayout rlThink;
    @Bind(R.id.img_completezan)
    ImageView imgCompletezan;
    @Bind(R.id.rl_zan)
    RelativeLayout rlZan;
    @Bind(R.id.img_completefriend)
    ImageView imgCompletefriend;
    @Bind(R.id.rl_friend)
    RelativeLayout rlFriend;
    @Bind(R.id.text_phonevalue)
    TextView textPhonevalue;
    @Bind(R.id.text_wxvalue)
    TextView textWxvalue;
    @Bind(R.id.text_infovalue)
    TextView textInfovalue;
    @Bind(R.id.text_problemvalue)
    TextView textProblemvalue;
    @Bind(R.id.text_thinkvalue)
    TextView textThinkvalue;
    @Bind(R.id.text_zanvalue)
    TextView textZanvalue;
    @Bind(R.id.text_friendvalue)
    TextView textFriendvalue;
    /**
     * Null until the task fetch succeeds; LoadView reads every score and flag from it.
     */
    private TaskInfo info;
    /**
     * Comes from the intent extra "info" and is passed on when the phone, profile or WeChat row is
     * tapped.
     */
    private getUserInfo getuserinfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        ButterKnife.bind(this);
        getData();
        // 接收用户信息
        getuserinfo = (getUserInfo)getIntent().getSerializableExtra("info");
        textTitle.setText("做任务领阳光");
    }

    private void getData() {
        new XiaomiTaskService().getTaskInfo(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int status, Object result) {
                // On success the result is cast to TaskInfo; on failure it is expected to be a
                // String message, which the toast casts and shows.
                if (isSuccess){
                    info = (TaskInfo)result;
                    LoadView();
                }else{
                    Toast.makeText(TaskActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void LoadView() {
        // Each score is wrapped as "+" score "h", so a phone score of 2 shows "+2h".
        textPhonevalue.setText("+"+info.getVerifyPhoneScore()+"h");
        textWxvalue.setText("+"+info.getBindWechatScore()+"h");
        textInfovalue.setText("+"+info.getFillUserInfoScore()+"h");
        textProblemvalue.setText("+"+info.getAnswerScore()+"h");
        textThinkvalue.setText("+"+info.getReviewScore()+"h");
        textZanvalue.setText("+"+info.getLikeScore()+"h");
        textFriendvalue.setText("+"+info.getShareScore()+"h");
        // Only the phone, WeChat and profile flags are checked here; the other four check marks
        // keep the visibility set by the layout.
        if (info.isPhoneVerified()){
            imgCompletephone.setVisibility(View.VISIBLE);
        }else{
            imgCompletephone.setVisibility(View.GONE);
        }

        if (info.isWechatBinded()){
            imgCompletewx.setVisibility(View.VISIBLE);
        }else{
            imgCompletewx.setVisibility(View.GONE);
        }

        if (info.isUserInfoFillup()){
            imgCompleteinfo.setVisibility(View.VISIBLE);
        }else{
            imgCompleteinfo.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves eight ids; the switch below picks the action from the clicked view's id.
     */
    @OnClick({R.id.img_back, R.id.rl_phone,R.id.rl_userinfo,R.id.rl_wx,R.id.rl_problem,R.id.rl_think,R.id.rl_zan,R.id.rl_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_phone: // 修改手机号码
                Bundle bundle = new Bundle();
                // The current number is added only when both the user and the number are present,
                // while the title is always set.
                if (getuserinfo.getUser() != null && getuserinfo.getUser().getPhoneNumber() != null)
                    bundle.putString("phone", getuserinfo.getUser().getPhoneNumber());
                bundle.putString("title", "更换手机号码");
                ActivityJump.jumpActivity(TaskActivity.this, ChangePhoneActivity.class, bundle);
                break;
            case R.id.rl_userinfo: // 完善资料
                Bundle bundle1 = new Bundle();
                // The user info goes under the same "info" key this activity read it from.
                bundle1.putSerializable("info",getuserinfo);
                ActivityJump.jumpActivity(TaskActivity.this, UserInfoActivity.class,bundle1);
                break;
            case R.id.rl_wx: // 绑定微信
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("info",getuserinfo);
                // Opens the login-type screen with the user info in the bundle.
                ActivityJump.jumpActivity(TaskActivity.this, LoginTypeActivity.class,bundle2);
                break;

        }
    }
}
