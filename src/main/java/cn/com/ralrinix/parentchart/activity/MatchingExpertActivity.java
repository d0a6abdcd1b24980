/*
 * Runs a waiting animation while asking the server for experts matched to the school and tag from
 * the intent, then leaves the screen based on the answer. getData starts the request, and its
 * callback writes either expertlist or matchFailed. The animation listener checks those two fields
 * each time a play of the animation ends. A non-empty list is passed to ExpertActivity with
 * questionID, while an empty list or a failure closes the screen with a notice.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ExpertInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.CircleAnimation;
import cn.com.ralrinix.parentchart.web.service.GetRandomMatchSpecialistService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.io.Serializable;
import java.util.List;

/**
 * 匹配专家
 */
public class MatchingExpertActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_bg)
    ImageView imgBg;
    @Bind(R.id.img_searchexpert)
    ImageView imgSearchexpert;
    private String schoolId;
    private String tagId;
    private String questionID;
    /**
     * Null until a request succeeds; once it is set, the next animation end decides the outcome
     * from its size.
     */
    private List<ExpertInfo> expertlist;
    /**
     * Declared volatile so that a write from whichever thread runs the request callback is seen by
     * the animation listener's read.
     */
    private volatile boolean matchFailed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_matchingactivity);
        ButterKnife.bind(this);
        textTitle.setText("家长匹配中...");
        // The three ids come from the extras bundle; schoolId and tagId go into the request, and
        // questionID is only forwarded to ExpertActivity.
        tagId = this.getIntent().getExtras().getString("tagId");
        questionID = this.getIntent().getExtras().getString("questionID");
        schoolId = this.getIntent().getExtras().getString("schoolId");
        // The animation starts before the request, so a response that arrives early waits in the
        // fields until the first play ends.
        initView();
        getData();
    }

    /**
     * expertlist is set only on success. A failed request leaves it null and sets matchFailed, and
     * the next animation end closes the screen with a notice.
     */
    public void getData() {
        GetRandomMatchSpecialistService service = new GetRandomMatchSpecialistService();
        service.getRandomMatchSpecialist(schoolId, tagId, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int code, Object object) {
                if (result) {
                    expertlist = (List<ExpertInfo>) object;
                } else {
                    matchFailed = true;
                }
            }
        });
    }

    private void initView() {
        playSearchAnimation();
    }

    public void playSearchAnimation() {

        CircleAnimation searchAnimation = new CircleAnimation(50);
        // With a 1500 ms duration and one repeat, the animation runs twice, so the fields are
        // first checked about 3000 ms after it starts.
        searchAnimation.setDuration(1500);
        searchAnimation.setRepeatCount(1);
        searchAnimation.setInterpolator(new LinearInterpolator());
        searchAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A non-empty list opens ExpertActivity, an empty list closes with a notice, a
                // failed request closes with a notice, and null restarts the wait.
                if (expertlist != null) {
                    if (expertlist.size() != 0) {
                        Bundle bundle = new Bundle();
                        // The list goes into the bundle as a Serializable under "list", the key
                        // ExpertActivity reads.
                        bundle.putSerializable("list", (Serializable) expertlist);
                        bundle.putString("questionID", questionID);
                        ActivityJump.jumpActivity(MatchingExpertActivity.this, ExpertActivity.class, bundle);
                        finish();
                    } else {
                        finish();
                        Toast.makeText(MatchingExpertActivity.this, "该问题类别下目前无在线专家，请稍后再试，也可联系我们的客服协助解决。", Toast.LENGTH_SHORT).show();
                    }
                } else if (matchFailed) {
                    finish();
                    Toast.makeText(MatchingExpertActivity.this, "匹配专家失败，请稍后再试。", Toast.LENGTH_SHORT).show();
                } else {
                    // 尚未取得结果时重新请求并继续播放动画
                    getData();
                    // The same Animation object, listener included, is started again, so this
                    // check repeats about every 3000 ms until a result or a failure arrives.
                    imgSearchexpert.startAnimation(animation);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imgSearchexpert.startAnimation(searchAnimation);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
