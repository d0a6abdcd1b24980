/*
 * Runs a registration step where a grade is picked from a grouped list and, for some grades, a
 * course appointment is booked. onCreate loads the grade groups, and each pick arrives in update
 * as a pair of positions. A pick either reveals the complete button or, with isJump set and a
 * GradePromotion present, shows the promotion's images. From those images, iv_btn_receive opens a
 * form whose weekday and device arrays hold the current choices, and tv_commit confirms through a
 * dialog. signUpInfo then posts the booking, and changeUserInfo saves childGrade, hides the
 * loading indicator and finishes.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ChildAdapter;
import cn.com.ralrinix.parentchart.bean.GradeInfo;
import cn.com.ralrinix.parentchart.bean.GradePromotion;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.dialog.DefineAppointmentDialog;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.GetChildGradeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.RegisterWriteNameService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.CommonUtil;
import com.obravex.common.utils.EmptyUtil;
import com.obravex.common.utils.ScreenUtil;

import java.util.List;

/**
 * 用户注册的Activity
 */
public class UserRegisterActivity extends BaseActivity implements IUIEventListener {
    @Bind(R.id.list)
    ListView list;
    private List<GradeInfo> dataList;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.rl_grade)
    RelativeLayout rlGrade;
    @Bind(R.id.rl_course_info)
    LinearLayout rlCourseInfo;
    @Bind(R.id.tv_select_grade)
    TextView tvSelectGrade;
    @Bind(R.id.edit_child_name)
    EditText editChildName;
    @Bind(R.id.tv_ipad)
    TextView tvIpad;
    @Bind(R.id.tv_android_pad)
    TextView tvAndroidPad;
    @Bind(R.id.tv_computer)
    TextView tvComputer;
    @Bind(R.id.tv_iphone)
    TextView tvIphone;
    @Bind(R.id.tv_android_phone)
    TextView tvAndroidPhone;
    @Bind(R.id.sv_get_course)
    ScrollView svGetCourse;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.ll_images)
    LinearLayout llImages;
    // 选中的孩子年级
    private String childGrade;
    /**
     * Holds the selected weekday: [0] is the 1-based day number that is posted and also used as
     * weekday[0] - 1 into R.array.array_weekday. [1] is the highlighted container's id, [2] its
     * check icon and [3] its label. It starts on Monday, so the first reset in onTimeViewClicked
     * targets the Monday views.
     */
    private int[] weekday = { 1, R.id.ll_monday, R.id.iv_monday, R.id.tv_monday };
    /**
     * Holds the selected device: [0] is the 1-based code that is posted and indexed as device[0] -
     * 1 into R.array.array_device. [1] is the id of the highlighted TextView, which starts as the
     * iPad view.
     */
    private int[] device = { 1, R.id.tv_ipad };
    /**
     * Set only in update, when a promoted grade is picked with isJump on. showCourseInfo and
     * signUpInfo both read it and need it to be non-null.
     */
    private GradePromotion mPromotion;
    /**
     * Read once from the launching intent. When true, a successful save opens MainActivity, and
     * promoted grades lead to the course panel.
     */
    private boolean isJump;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the library is in place when the
        // layout inflates. The selection handlers later cast view backgrounds to GradientDrawable.
        BackgroundLibrary.inject2(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingbaseinfo);
        ButterKnife.bind(this);
        isJump = getIntent().getExtras().getBoolean("isJump", false);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        setFinish();
    }

    /**
     * Clears the stored user's id, token, phone number, nickname and icon URL and writes the user
     * back before closing. Backing out of this screen therefore leaves no logged-in user in
     * BTPreferences, while other User fields keep their values.
     */
    private void setFinish() {
        User user = BTPreferences.getInstance(App.instance).getmUser();
        user.setUserId(null);
        user.setToken(null);
        user.setPhoneNumber(null);
        user.setNickName(null);
        user.setUrlicon(null);
        BTPreferences.getInstance(App.instance).setmUser(user);
        finish();
    }

    /**
     * 初始化数据
     */
    private void getData() {
        // 获取年级分类的列表
        GetChildGradeService childGradeService = new GetChildGradeService(this);
        // The result arrives through the callback. On failure nothing is assigned, so dataList
        // stays null and the list gets no adapter.
        childGradeService.getChildGradeList(new OnResultlistener() {
            @Override
            public void onResult(boolean result, int code, Object obj) {
                if (result) {
                    dataList = (List<GradeInfo>) obj;
                    // The adapter receives this activity as its IUIEventListener, and that is how
                    // grade picks can reach update.
                    ChildAdapter adapter = new ChildAdapter(UserRegisterActivity.this, dataList, "", UserRegisterActivity.this);
                    list.setAdapter(adapter);
                }
            }
        });
    }

    @OnClick({ R.id.tv_complete, R.id.iv_btn_receive, R.id.tv_commit, R.id.tv_back, R.id.tv_cancel_receiver, R.id.tv_select_grade })
    public void onClick(View view) {
        switch (view.getId()) {
            // Swaps the promotion images for the appointment form, shows tvBack and sets the
            // form's title.
            case R.id.iv_btn_receive:
                tvBack.setVisibility(View.VISIBLE);
                showAppointmentInfo();
                title.setText("确认预约信息");
                break;
            case R.id.tv_commit:
                // The trimmed name must be non-empty before the dialog opens. A name made only of
                // spaces trims to empty and is refused with a toast.
                String childName = editChildName.getText().toString().trim();
                if (EmptyUtil.isStringEmpty(childName)) {
                    Toast.makeText(this, "宝宝姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                DefineAppointmentDialog.Builder builder = new DefineAppointmentDialog.Builder(getSupportFragmentManager());
                // The labels come from string arrays, indexed by the 1-based codes minus one. For
                // example, with Wednesday picked weekday[0] is 3 and the dialog shows
                // array_weekday[2]; with the computer view picked device[0] is 3 and it shows
                // array_device[2].
                builder.setName(childName).setDevice(getResources().getStringArray(R.array.array_device)[device[0] - 1]).setWeekday(getResources().getStringArray(R.array.array_weekday)[weekday[0] - 1]).setOnButtonClickListener(new IUIEventListener() {
                    @Override
                    public void update(short event, Object obj) {
                        // Only confirm submits. The loading shown here is hidden by signUpInfo on
                        // failure, or by changeUserInfo's callback.
                        if (event == DefineAppointmentDialog.WITCH_DEFINE) {
                            LoadingUtil.showLoading(UserRegisterActivity.this);
                            signUpInfo();
                        }
                    }
                }).build();
                break;
            // tvBack and tv_cancel_receiver both save the picked grade and leave without booking,
            // which is the same path tv_complete takes. The loading shown here is hidden in
            // changeUserInfo's callback.
            case R.id.tv_back:
            case R.id.tv_cancel_receiver:
                LoadingUtil.showLoading(this);
                changeUserInfo();
                break;
            case R.id.tv_complete:
                LoadingUtil.showLoading(this);
                changeUserInfo();
                break;
            case R.id.tv_select_grade:
                // While the appointment form shows, go back to grade picking and restore the title;
                // otherwise hide the course panel.
                if (svGetCourse.getVisibility() == View.VISIBLE) {
                    title.setText("设置孩子在读阶段");
                    hideCourseInfo(svGetCourse);
                } else {
                    hideCourseInfo(rlCourseInfo);
                }
                tvBack.setVisibility(View.GONE);
                // A new ChildAdapter over the same dataList replaces the current one, so the list
                // is rebuilt and the next grade pick goes through update again.
                ChildAdapter adapter = new ChildAdapter(this, dataList, "", this);
                list.setAdapter(adapter);
                break;
        }
    }

    /**
     * 报名
     */
    private void signUpInfo() {
        // Reads the name from the field at confirm time. mPromotion must already be set, which
        // happens only on the promoted-grade path in update. weekday[0] and device[0] are posted
        // as their 1-based codes.
        String childName = editChildName.getText().toString().trim();
        RegisterWriteNameService writeNameService = new RegisterWriteNameService(this);
        writeNameService.postChildName(childName, mPromotion.getChildGrade(), mPromotion.getRefId(), weekday[0], device[0], new OnResultListener() {
            @Override
            public void onResult(boolean success, int type, Object obj) {
                // A successful booking chains into changeUserInfo, whose callback hides the
                // loading. On failure the loading is hidden here, and obj is cast to String and
                // shown.
                if (success) {
                    changeUserInfo();
                } else {
                    LoadingUtil.hidding();
                    Toast.makeText(UserRegisterActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 修改用户信息
     */
    private void changeUserInfo() {
        ChangeUserInfoService userInfoService = new ChangeUserInfoService(this);
        // childGrade is the only non-null argument, so only the grade is sent. It stays null until
        // update has handled a pick.
        userInfoService.ChangUserInfo(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, childGrade, new OnResultlistener() {
            @Override
            public void onResult(boolean result, int code, Object obj) {
                // The loading is hidden before branching, so it closes on both outcomes. On
                // failure the screen stays open and obj is shown as text.
                LoadingUtil.hidding();
                if (result) {
                    if (isJump) {
                        ActivityJump.jumpActivity(UserRegisterActivity.this, MainActivity.class);
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    Toast.makeText(UserRegisterActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void update(short event, Object obj) {
        switch (event) {
            case 0:
                // obj is an int pair {group, grade}. For example, {1, 2} selects
                // dataList.get(1).getGradeList().get(2), which is the third grade of the second
                // group.
                int[] position = (int[]) obj;
                GradeInfo info = dataList.get(position[0]).getGradeList().get(position[1]);
                childGrade = info.getGradeName();
                GradePromotion promotion = info.getPromotion();
                // On the plain path the grade row is shown and the complete button fades in over
                // 200 ms. The fade runs only on the first pick, because later picks find the
                // button already visible.
                if (!isJump || promotion == null) {
                    rlGrade.setVisibility(View.VISIBLE);
                    if (tvComplete.getVisibility() != View.VISIBLE) {
                        tvComplete.setVisibility(View.VISIBLE);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(tvComplete, "alpha", 0, 1);
                        animator.setDuration(200);
                        animator.start();
                    }
                } else {
                    // On the promoted path the complete button becomes INVISIBLE, keeping its
                    // space in the layout. tvSelectGrade is shown with the grade name, and tapping
                    // it goes back to picking.
                    this.mPromotion = promotion;
                    tvComplete.setVisibility(View.INVISIBLE);
                    tvSelectGrade.setVisibility(View.VISIBLE);
                    showCourseInfo();
                }
                break;
        }
    }

    /**
     * 显示课程精选的内容
     */
    private void showCourseInfo() {
        // Clearing first keeps repeated picks from stacking images left over from earlier
        // promotions.
        llImages.removeAllViews();
        rlGrade.setVisibility(View.GONE);
        rlCourseInfo.setVisibility(View.VISIBLE);
        tvSelectGrade.setText(mPromotion.getChildGrade());
        // The URL list is comma-separated, so "a.jpg,b.jpg" yields two image rows, and a value
        // without a comma yields one row.
        String[] picUrls = mPromotion.getPicUrl().split(",");
        if (picUrls != null) {
            for (int i = 0; i < picUrls.length; i++) {
                View view = View.inflate(this, R.layout.item_register_image_item, null);
                ImageView img_cover = (ImageView) view.findViewById(R.id.img_cover);
                ImageView img_bg_cover = (ImageView) view.findViewById(R.id.img_bg_cover);
                // Both callbacks return false, which leaves the result to Glide's own handling. On
                // success the background placeholder view is hidden; on failure it stays visible.
                Glide.with(this).load(picUrls[i]).asBitmap().listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        img_bg_cover.setVisibility(View.GONE);
                        return false;
                    }
                }).into(img_cover);
                llImages.addView(view);
            }
        }
    }

    /**
     * 隐藏精选内容
     *
     * @param view
     */
    private void hideCourseInfo(View view) {
        // INVISIBLE rather than GONE keeps the hidden panel's space in the layout.
        rlGrade.setVisibility(View.VISIBLE);
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示预约信息
     */
    private void showAppointmentInfo() {
        svGetCourse.setVisibility(View.VISIBLE);
        rlCourseInfo.setVisibility(View.GONE);
    }

    /**
     * Keeps exactly one weekday highlighted. A tap on the current day returns early. Otherwise the
     * old container gets a 1 dp color_dc stroke, its icon is hidden and its label is reset. The
     * switch then loads the new day's number and view ids, and the same three steps highlight the
     * new day in color_f67f45.
     */
    @OnClick({ R.id.ll_monday, R.id.ll_tuesday, R.id.ll_wednesday, R.id.ll_thursday,
            R.id.ll_friday, R.id.ll_saturday, R.id.ll_sunday })
    public void onTimeViewClicked(View view) {
        int id = view.getId();
        if (weekday[1] == id) {
            return;
        }
        // The stroke is changed on the existing background object in place, which requires each
        // container's background to be a GradientDrawable.
        GradientDrawable selectedBackground = (GradientDrawable) findViewById(weekday[1]).getBackground();
        selectedBackground.setStroke(ScreenUtil.dip2px(1), CommonUtil.getColor(this, R.color.color_dc));
        findViewById(weekday[2]).setVisibility(View.GONE);
        ((TextView) findViewById(weekday[3])).setTextColor(CommonUtil.getColor(this, R.color.color_51344A));
        switch (id) {
            case R.id.ll_monday:
                weekday[0] = 1;
                weekday[2] = R.id.iv_monday;
                weekday[3] = R.id.tv_monday;
                break;
            case R.id.ll_tuesday:
                weekday[0] = 2;
                weekday[2] = R.id.iv_tuesday;
                weekday[3] = R.id.tv_tuesday;
                break;
            case R.id.ll_wednesday:
                weekday[0] = 3;
                weekday[2] = R.id.iv_wednesday;
                weekday[3] = R.id.tv_wednesday;
                break;
            case R.id.ll_thursday:
                weekday[0] = 4;
                weekday[2] = R.id.iv_thursday;
                weekday[3] = R.id.tv_thursday;
                break;
            case R.id.ll_friday:
                weekday[0] = 5;
                weekday[2] = R.id.iv_friday;
                weekday[3] = R.id.tv_friday;
                break;
            case R.id.ll_saturday:
                weekday[0] = 6;
                weekday[2] = R.id.iv_saturday;
                weekday[3] = R.id.tv_saturday;
                break;
            case R.id.ll_sunday:
                weekday[0] = 7;
                weekday[2] = R.id.iv_sunday;
                weekday[3] = R.id.tv_sunday;
                break;
        }

        weekday[1] = view.getId();
        selectedBackground = (GradientDrawable) findViewById(weekday[1]).getBackground();
        selectedBackground.setStroke(ScreenUtil.dip2px(1), CommonUtil.getColor(this, R.color.color_f67f45));
        findViewById(weekday[2]).setVisibility(View.VISIBLE);
        ((TextView) findViewById(weekday[3])).setTextColor(CommonUtil.getColor(this, R.color.color_f67f45));
    }

    /**
     * Works like onTimeViewClicked, but for devices. The old view loses its highlight stroke and
     * check icon, and device[0] becomes the tapped view's 1-based code, for example 4 for
     * tv_iphone. The new view then gets the color_f67f45 stroke and the icon_setting_baseinfo_true
     * drawable on its right.
     */
    @OnClick({ R.id.tv_ipad, R.id.tv_android_pad, R.id.tv_computer, R.id.tv_iphone,
            R.id.tv_android_phone })
    public void onDeviceViewClicked(View view) {
        int id = view.getId();
        if (device[1] == id) {
            return;
        }

        TextView tv = (TextView) findViewById(device[1]);
        tv.setTextColor(CommonUtil.getColor(this, R.color.color_51344A));
        GradientDrawable selectedBackground = (GradientDrawable) tv.getBackground();
        selectedBackground.setStroke(ScreenUtil.dip2px(1), CommonUtil.getColor(this, R.color.color_dc));
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        switch (id) {
            case R.id.tv_ipad:
                device[0] = 1;
                break;
            case R.id.tv_android_pad:
                device[0] = 2;
                break;
            case R.id.tv_computer:
                device[0] = 3;
                break;
            case R.id.tv_iphone:
                device[0] = 4;
                break;
            case R.id.tv_android_phone:
                device[0] = 5;
                break;
        }

        device[1] = id;
        tv = (TextView) findViewById(device[1]);
        tv.setTextColor(CommonUtil.getColor(this, R.color.color_f67f45));
        selectedBackground = (GradientDrawable) tv.getBackground();
        selectedBackground.setStroke(ScreenUtil.dip2px(1), CommonUtil.getColor(this, R.color.color_f67f45));
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_setting_baseinfo_true, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this pair of request and result codes leads on to MainActivity. Any other result
        // goes to the superclass and is otherwise ignored.
        if (requestCode == 1000 && resultCode == 100) {
            ActivityJump.jumpActivity(this, MainActivity.class);
            finish();
        }
    }
}
