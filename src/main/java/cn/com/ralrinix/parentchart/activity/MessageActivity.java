/*
 * Shows the message center: four rows for private chat, comments, likes and system messages, each
 * with a placeholder text shown when it is empty. initView binds the views and adds the back
 * button and title, and initData registers with the default EventBus. Every onResume sets the
 * first row from a stored PointInfo flag and starts getData, whose result listener fills the other
 * three rows through loadView. Row taps check login and open the matching screen or the login
 * screen. onDestroy cancels the request and releases the bindings and the bus registration.
 */
package cn.com.ralrinix.parentchart.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.PointInfo;
import cn.com.ralrinix.parentchart.bean.UserMessageInfo;
import cn.com.ralrinix.parentchart.chart.ConversationListActivity;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.fragment.HomeFragment;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferencesMessage;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.web.service.GetUserMessageInfoService;

import com.obravex.common.listener.OnResultListener;

import de.greenrobot.event.EventBus;

/**
 * 消息界面
 */
public class MessageActivity extends AbsTitleActivity implements View.OnClickListener {

    @Bind(R.id.no)
    TextView no;
    @Bind(R.id.ll_have)
    LinearLayout llHave;
    @Bind(R.id.no2)
    TextView no2;
    @Bind(R.id.ll_have2)
    LinearLayout llHave2;
    @Bind(R.id.no3)
    TextView no3;
    @Bind(R.id.ll_have3)
    LinearLayout llHave3;
    @Bind(R.id.no4)
    TextView no4;
    @Bind(R.id.ll_have4)
    LinearLayout llHave4;
    @Bind(R.id.text_num1)
    TextView textNum1;
    @Bind(R.id.text_num2)
    TextView textNum2;
    @Bind(R.id.text_num3)
    TextView textNum3;
    @Bind(R.id.text_num4)
    TextView textNum4;
    @Bind(R.id.text_desc2)
    TextView textDesc2;
    @Bind(R.id.text_desc3)
    TextView textDesc3;
    @Bind(R.id.text_desc4)
    TextView textDesc4;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll4)
    LinearLayout ll4;

    /**
     * Holds at most one in-flight request; getData and onDestroy cancel it before replacing or
     * dropping it.
     */
    private GetUserMessageInfoService service;
    /**
     * Last successful response; loadView reads only this field.
     */
    private UserMessageInfo info;
    private PointInfo pointInfo;

    /**
     * Views are bound before the back button and title are added, and the activity itself is
     * passed as the back button's listener.
     */
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        addBackBtn(R.mipmap.newbackblack, this);
        addTitleName("消息");
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    /**
     * The first row is recomputed from preferences on each resume, so a change made on another
     * screen shows when the user returns; the network refresh also repeats on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        pointInfo = BTPreferencesMessage.getInstance(this).getmPointInfo();
        if (pointInfo.isHuanxin()) {
            llHave.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        } else {
            llHave.setVisibility(View.GONE);
            no.setVisibility(View.VISIBLE);
        }
        getData();
    }


    /**
     * The pending request is cancelled and dropped before the views are unbound, and the bus
     * registration made in initData ends here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (service != null) {
            service.cancel();
            service = null;
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels the previous request before starting a new one, so repeated resumes leave one live
     * listener. Only a successful result is handled; a failure leaves the rows as they were.
     */
    public void getData() {
        if (service != null) {
            service.cancel();
            service = null;
        }
        service = new GetUserMessageInfoService(this);
        service.getUserMessageInfo(new OnResultListener() {
            @Override
            public void onResult(boolean result, int rspCode, Object resultValue) {
                if (result) {
                    info = (UserMessageInfo) resultValue;
                    loadView();
                    // Example: comment, like and system counts of 0, 0, 0 clear the static
                    // HomeFragment flag and post "readNewMessage"; counts of 0, 2, 0 leave the
                    // flag set and post nothing. Private chat is not part of this test.
                    if (info.getNewCommentNum() == 0 && info.getNewLikeNum() == 0 && info.getNewSysNum() == 0) {
                        HomeFragment.isHasNewMessage = false;
                        EventBus.getDefault().post(new AnyEventBus("readNewMessage"));
                    }
                }
            }
        });
    }

    /**
     * Applies one rule to the comment, like and system rows. A non-empty newest text shows the
     * content row with that text; otherwise the placeholder shows. The counter container appears
     * only for a non-zero count: 3 new comments shows "3", and 0 hides it.
     */
    private void loadView() {
        if (info.getNewestComment() != null && !TextUtils.isEmpty(info.getNewestComment())) {
            no2.setVisibility(View.GONE);
            llHave2.setVisibility(View.VISIBLE);
            textDesc2.setText(info.getNewestComment());
            if (info.getNewCommentNum() != 0) {
                ll2.setVisibility(View.VISIBLE);
                textNum2.setText(info.getNewCommentNum() + "");
            } else {
                ll2.setVisibility(View.GONE);
            }
        } else {
            no2.setVisibility(View.VISIBLE);
            llHave2.setVisibility(View.GONE);
        }
        if (info.getNewestLike() != null && !TextUtils.isEmpty(info.getNewestLike())) {
            no3.setVisibility(View.GONE);
            llHave3.setVisibility(View.VISIBLE);
            textDesc3.setText(info.getNewestLike());
            if (info.getNewLikeNum() != 0) {
                ll3.setVisibility(View.VISIBLE);
                textNum3.setText(info.getNewLikeNum() + "");
            } else {
                ll3.setVisibility(View.GONE);
            }
        } else {
            no3.setVisibility(View.VISIBLE);
            llHave3.setVisibility(View.GONE);
        }
        if (info.getNewestSys() != null && !TextUtils.isEmpty(info.getNewestSys())) {
            no4.setVisibility(View.GONE);
            llHave4.setVisibility(View.VISIBLE);
            textDesc4.setText(info.getNewestSys());
            if (info.getNewSysNum() != 0) {
                ll4.setVisibility(View.VISIBLE);
                textNum4.setText(info.getNewSysNum() + "");
            } else {
                ll4.setVisibility(View.GONE);
            }
        } else {
            no4.setVisibility(View.VISIBLE);
            llHave4.setVisibility(View.GONE);
        }
    }

    /**
     * While registered, EventBus calls this on the main thread for every posted AnyEventBus,
     * including this screen's own "readNewMessage", which is ignored here. Only "RefreshMessage"
     * reveals the private-chat row, and nothing here hides it again until the next onResume reads
     * the stored flag.
     */
    public void onEventMainThread(AnyEventBus anyEventBus) {
        if (anyEventBus.getDiscribe() != null && anyEventBus.getDiscribe().equals("RefreshMessage")) {
            llHave.setVisibility(View.VISIBLE);
            no.setVisibility(View.GONE);
        }
    }

    /**
     * Each row opens its screen only when LoginUtil reports a login, and sends the user to
     * LoginActivity otherwise.
     */
    @Override
    @OnClick({R.id.tl_sixin, R.id.tl_pinglunwode, R.id.tl_zanwode, R.id.tl_xitongxiaoxi})
    public void onClick(View v) {
        switch (v.getId()) {
            // btn_topl_img is not among the @OnClick ids, so it can only reach here through
            // another registration of this listener, such as the one passed to addBackBtn.
            case R.id.btn_topl_img:
                finish();
                break;
            case R.id.tl_sixin:
                if (LoginUtil.isLogin(this)) {
                    ActivityJump.jumpActivity(this, ConversationListActivity.class);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.tl_pinglunwode:
                if (LoginUtil.isLogin(this)) {
                    ActivityJump.jumpActivity(MessageActivity.this, CommentMessageActivity.class);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.tl_zanwode:
                if (LoginUtil.isLogin(this)) {
                    ActivityJump.jumpActivity(MessageActivity.this, FabulousActivity.class);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            case R.id.tl_xitongxiaoxi:
                if (LoginUtil.isLogin(this)) {
                    ActivityJump.jumpActivity(MessageActivity.this, SystemMessageActivity.class);
                } else {
                    ActivityJump.jumpActivity(this, LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.act_message;
    }


}
