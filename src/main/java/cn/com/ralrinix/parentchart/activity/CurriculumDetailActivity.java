/*
 * Shows one scheduled course: it reads a schedule id from the launching intent, fetches the course
 * detail asynchronously, then fills the layout in one of two modes chosen by class status.
 * Statuses 2 and 3 show the after-class panel with teacher comments and a flower count. Any other
 * status shows the before-class panel, where the first button is enabled for status 1, or for
 * status 0 within five minutes of the start. Tapping that button opens a web view with the
 * recording link for status 3 or the view link otherwise, so userCourseDetail is the state shared
 * by the callback, initView and onClick.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.TeacherCommentAdapter;
import cn.com.ralrinix.parentchart.bean.UserCourseDetail;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.UserCourseDetailService;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.glide.AdapterImageViewTarget;
import com.obravex.common.glide.GlideRoundCornerTransform;
import com.obravex.common.utils.ScreenUtil;

public class CurriculumDetailActivity extends BaseActivity {
    private int scheduleId;
    /**
     * Stays null until the request succeeds; onClick checks for null before reading it.
     */
    private UserCourseDetail userCourseDetail;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_tag)
    TextView textTag;
    @Bind(R.id.text_tagnum)
    TextView textTagnum;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_jiangshi)
    TextView textJiangshi;
    @Bind(R.id.img_flower)
    ImageView imgFlower;
    @Bind(R.id.text_flowernum)
    TextView textFlowernum;
    @Bind(R.id.rl_flower)
    RelativeLayout rlFlower;
    @Bind(R.id.btn_01)
    Button btn01;
    @Bind(R.id.btn_02)
    Button btn02;
    @Bind(R.id.list)
    NoScrollListView list;
    @Bind(R.id.text_commend)
    TextView textCommend;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.ll_after)
    LinearLayout llAfter;
    @Bind(R.id.img_pad)
    ImageView imgPad;
    @Bind(R.id.img_iphone)
    ImageView imgIphone;
    @Bind(R.id.ll_before)
    LinearLayout llBefore;
    @Bind(R.id.img_main)
    ImageView imgMain;
    @Bind(R.id.text_classtime)
    TextView textClasstime;
    @Bind(R.id.text_url)
    TextView textUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_curriculum);
        // Binding has to follow setContentView so the views it looks up already exist.
        ButterKnife.bind(this);
        // The loading indicator stays up until the request callback hides it, on success and on
        // failure alike.
        LoadingUtil.showLoading(this);
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws; a missing key yields 0.
        scheduleId = getIntent().getExtras().getInt("scheduleId");
        getData();

    }


    private void getData() {
        UserCourseDetailService userCourseDetailService = new UserCourseDetailService(this);
        // On success the response is the detail object and drives initView; on failure it is cast
        // to String and shown as the toast text.
        userCourseDetailService.GetUserCourseDetail(scheduleId, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int what, Object response) {
                LoadingUtil.hidding();
                if (success) {
                    userCourseDetail = (UserCourseDetail) response;
                    initView();
                } else {
                    Toast.makeText(CurriculumDetailActivity.this, (String) response, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Must only run once userCourseDetail is set, since every branch reads it.
     */
    private void initView() {
        if (userCourseDetail.getClassStatus() == 2 || userCourseDetail.getClassStatus() == 3) {//课后
            llAfter.setVisibility(View.VISIBLE);
            llBefore.setVisibility(View.GONE);
            rlFlower.setVisibility(View.VISIBLE);
            // btn02 stays hidden in both modes.
            btn02.setVisibility(View.INVISIBLE);
            // The comment entries from getEvaluate fill the non-scrolling list.
            TeacherCommentAdapter teacherCommentAdapter = new TeacherCommentAdapter(this, userCourseDetail.getEvaluate());
            list.setAdapter(teacherCommentAdapter);
            // The text section shows only for non-empty content; INVISIBLE rather than GONE keeps
            // its space in the layout.
            if (!TextUtils.isEmpty(userCourseDetail.getContent())) {
                llComment.setVisibility(View.VISIBLE);
                textCommend.setText(userCourseDetail.getContent());
            } else {
                llComment.setVisibility(View.INVISIBLE);
            }
            // Status 2 greys out the button and makes it inert, while status 3 makes it active,
            // matching onClick, which opens the recording only for status 3.
            if (userCourseDetail.getClassStatus() == 2) {
                btn01.setClickable(false);
                btn01.setBackground(getResources().getDrawable(R.drawable.shapedb));
            } else {
                btn01.setClickable(true);
                btn01.setBackground(getResources().getDrawable(R.drawable.shapefc6a4d));
            }
            textFlowernum.setText(userCourseDetail.getFlowers() + "");
        } else {
            llAfter.setVisibility(View.GONE);
            llBefore.setVisibility(View.VISIBLE);
            rlFlower.setVisibility(View.GONE);
            btn02.setVisibility(View.INVISIBLE);
            btn01.setText("课程旁观");
            if (userCourseDetail.getClassStatus() == 0) {
                // The start time is multiplied by 1000 to compare with milliseconds, and the long
                // literal keeps the product in long arithmetic. A start 10 minutes away gives
                // about 600000, above 300000 (five minutes), so the button is disabled. At 4
                // minutes away it gives 240000 and the button is enabled, as it is for any start
                // already past.
                if ((userCourseDetail.getBegainTime() * 1000L - System.currentTimeMillis()) > 300000) {
                    btn01.setClickable(false);
                    btn01.setBackground(getResources().getDrawable(R.drawable.shapedb));
                } else {
                    btn01.setClickable(true);
                    btn01.setBackground(getResources().getDrawable(R.drawable.shapefc6a4d));
                }
            } else {
                btn01.setClickable(true);
                btn01.setBackground(getResources().getDrawable(R.drawable.shapefc6a4d));
            }
        }
        textTag.setText(userCourseDetail.getSubject());
        textTagnum.setText("1对" + userCourseDetail.getVs());
        // For example, on a 1080 px wide screen where dip2px(46) returns 138, width is 942 and
        // height 471; both are appended to the cover URL as size parameters.
        int width = ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(46);
        int height = width / 2;
        // The same drawable serves as placeholder and error image, corners are rounded with radius
        // 18, and the target receives the computed width.
        Glide.with(this).load(userCourseDetail.getFileCover() + "?imageView2/1/w/"+width+"/h/"+height).asBitmap().error(R.drawable.bg_course_cover)
                .placeholder(R.drawable.bg_course_cover).transform(new GlideRoundCornerTransform(this, 18)).
                        into(new AdapterImageViewTarget(imgMain, width));
        textTitle.setText(userCourseDetail.getCourseFileTitle());
        textTime.setText("上课时间：" + userCourseDetail.getClassBegainTime());
        textJiangshi.setText("讲师：" + userCourseDetail.getTeacherName());
        textClasstime.setText("时长：" + userCourseDetail.getCourseFileLength());
    }

    @OnClick({R.id.btn_01, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_01:
                // course details not loaded (yet)
                if (userCourseDetail == null) {
                    // Before the request succeeds, taps on the first button do nothing.
                    break;
                }
                Bundle bundle = new Bundle();
                // The five-minute test is recomputed at tap time rather than taken from the button
                // state; status 2 matches neither branch, so nothing opens.
                if (userCourseDetail.getClassStatus() == 3) {
                    bundle.putString("url", userCourseDetail.getRecordLink());
                    ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                } else if (userCourseDetail.getClassStatus() == 1
                        || (userCourseDetail.getClassStatus() == 0 && (userCourseDetail.getBegainTime() * 1000L - System.currentTimeMillis()) <= 300000)) {
                    bundle.putString("url", userCourseDetail.getViewLink());
                    ActivityJump.jumpActivity(this, WebViewActivity.class, bundle);
                }
                break;
        }
    }
}
