/*
 * Sign-up screen for the activity passed in the intent extra "info". loadView shows the activity
 * details and only the extra fields the activity requires, and chooses between the stored phone
 * number (status 1) or a typed number plus an SMS code (status 2). Tapping sign-up runs sinup,
 * which validates the form and calls ApplyActivityService. A free sign-up goes straight to share;
 * a paid one creates an order in getOrder and opens the pay dialog. In that dialog a coupon can be
 * chosen (returned through onActivityResult and repriced by getPayMoney) before paying. Payment
 * completion arrives as a "paySuccess" EventBus event or, for a zero coupon price, through
 * sendApi; both confirm the order and then share.
 */
package cn.com.ralrinix.parentchart.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ActivittiesInfo;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.bean.SingUpActivitiesResultInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.CheckMobile;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.ShareSuccessUtil;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.web.service.ApplyActivityService;
import cn.com.ralrinix.parentchart.web.service.ApplyCouponService;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.ChodeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.OrderActivitiesService;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;
import cn.com.ralrinix.parentchart.web.service.ShareService;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class SingUpActivities extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.text_title1)
    TextView textTitle1;
    @Bind(R.id.img_head)
    CircleImageView imgHead;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_desc)
    TextView textDesc;
    @Bind(R.id.text_rule)
    TextView textRule;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.text_getchode)
    TextView textGetchode;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.text_cancle)
    TextView textCancle;
    @Bind(R.id.textresetphone)
    TextView textresetphone;
    @Bind(R.id.ll_num)
    LinearLayout llNum;
    @Bind(R.id.text_sinup)
    TextView textSinup;
    @Bind(R.id.img_isshare)
    ImageView imgIsshare;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Read once in onCreate from the intent. loadView tolerates null, but sinup, share and the
     * share listener read it directly.
     */
    private ActivittiesInfo info;
    @Bind(R.id.textphonenumber)
    TextView textphonenumber;
    /**
     * Starts as the stored user's number. sinup overwrites it with the typed number in status 2,
     * and later passes it to Long.parseLong for the request.
     */
    private String phoneNumber;
    @Bind(R.id.edit_joinreason)
    EditText editJoinreason;
    // 1: use the saved phone number, 2: enter a phone number with a verification code
    private int status;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.femaleGroupID)
    RadioButton femaleGroupID;
    @Bind(R.id.maleGroupID)
    RadioButton maleGroupID;
    @Bind(R.id.radioGroupID)
    RadioGroup radioGroupID;
    @Bind(R.id.edit_address)
    EditText editAddress;
    @Bind(R.id.yesGroupID)
    RadioButton yesGroupID;
    @Bind(R.id.noGroupID)
    RadioButton noGroupID;
    @Bind(R.id.parRentadioGroupID)
    RadioGroup parRentadioGroupID;
    @Bind(R.id.text_childbirthday)
    TextView textChildbirthday;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.ll_realname)
    LinearLayout llRealname;
    @Bind(R.id.ll_realsex)
    LinearLayout llRealsex;
    @Bind(R.id.ll_realaddress)
    LinearLayout llRealaddress;
    @Bind(R.id.ll_isparent)
    LinearLayout llIsparent;
    @Bind(R.id.ll_birthday)
    LinearLayout llBirthday;
    /**
     * gender stays null unless gender is required or a radio button in radioGroupID changes.
     * Whatever it holds is sent as is with the application.
     */
    private String realName, gender;
    /**
     * Set true in loadView when a parent answer is required, then flipped by the yes/no radios. It
     * is sent even when the question is hidden, where it stays false.
     */
    private boolean isParent;
    private String childrenBirthday;
    private String address;
    /**
     * SMS code as an int. It is 0 when the stored phone number is used, since no code is entered
     * in that case.
     */
    private int verifyNum;
    @Bind(R.id.text_money)
    TextView textMoney;
    /**
     * Reply to the apply call. isApplyFee chooses the paid path, and getJoinId identifies the
     * sign-up when the order is created.
     */
    private SingUpActivitiesResultInfo singUpActivitiesResultInfo;
    /**
     * Order created by getOrder. Its id and amounts feed the pay dialog, coupon pricing, payment
     * and the payment check.
     */
    private OrderInfo orderinfo;
    /**
     * Order repriced with the chosen coupon. It stays null until getPayMoney succeeds, and the pay
     * button checks it before using its amount.
     */
    private OrderInfo payorderinfo;

    /**
     * Seconds left on the code countdown. It is set to 60 by the get-code click and decremented by
     * run.
     */
    private int time;

    /**
     * One countdown tick, posted on textGetchode's message queue. Starting from 60, the first tick
     * runs one second after the click and shows "59s"; the tick that brings time to 0 restores the
     * button instead of posting again, about 60 seconds in all.
     */
    private Runnable run = new Runnable() {
        @SuppressLint("NewApi")
        @Override
        public void run() {
            // handler自带方法实现定时器
            time--;
            textGetchode.setText(time + "s");
            // Re-posting itself keeps a single pending tick. The button stays unclickable until
            // the else branch.
            if (time > 0) {
                textGetchode.postDelayed(this, 1000);
            } else {
                textGetchode.setText("获取验证码");
                textGetchode.setClickable(true);
            }
        }
    };

    /**
     * The layout must be set before ButterKnife.bind, because the binder looks every field up in
     * it. info and phoneNumber are read before loadView because loadView branches on both.
     * Registering with EventBus here lets onEventMainThread receive payment results for the whole
     * life of the screen.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_singupactivity);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        info = (ActivittiesInfo) getIntent().getSerializableExtra("info");
        textTitle.setText("我要报名参加");
        phoneNumber = BTPreferences.getInstance(getApplicationContext()).getmUser().getPhoneNumber();
        loadView();
    }

    /**
     * Removing the pending tick stops run from touching textGetchode after the screen is gone.
     * Unregistering ends delivery of "paySuccess" events to this instance.
     */
    @Override
    protected void onDestroy() {
        textGetchode.removeCallbacks(run);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the read-only activity details and reveals the optional form rows. It also wires the
     * phone-mode switches, the code button and both radio groups. Rows for fields that are not
     * required keep their layout visibility.
     */
    private void loadView() {
        if (info != null) {
            // The activity's tip becomes the hint of the reason box. Without a tip the box is
            // hidden, and sinup then sends its empty text.
            if (info.getActivityTip() != null && !TextUtils.isEmpty(info.getActivityTip())) {
                editJoinreason.setVisibility(View.VISIBLE);
                editJoinreason.setHint(info.getActivityTip());
            } else {
                editJoinreason.setVisibility(View.GONE);
            }
            // A nonzero fee shows the label plus the amount prefixed with ¥. A zero fee hides the
            // amount and shows the activity's fee rule text instead.
            if (info.getApplyFee() != 0) {
                textRule.setText("报名费：");
                textMoney.setVisibility(View.VISIBLE);
                textMoney.setText("¥" + info.getApplyFee());
            } else {
                textMoney.setVisibility(View.GONE);
                textRule.setText(info.getFeeRule());
            }

            textDesc.setText(info.getActivityTypeDesc());
            textTime.setText(info.getActivityTime());
            textTitle1.setText(info.getTitle());
            textName.setText(info.getPublisherName());
            Glide.with(getApplicationContext()).load(info.getPublisherAvatar()).into(imgHead);
            // The section header appears if any extra field is required. isRequireChildBirth only
            // affects this header; the birthday row follows the parent flag below.
            if (info.isRequireRealName() || info.isRequireGender() || info.isRequireAddress() || info.isRequireParent() || info.isRequireChildBirth()) {
                llTitle.setVisibility(View.VISIBLE);
            }
            if (info.isRequireRealName()) {
                llRealname.setVisibility(View.VISIBLE);
            }
            // Default value for an untouched form. It matches what a change to femaleGroupID sets,
            // and femaleGroupID is drawn with gou01 below.
            if (info.isRequireGender()) {
                gender = "男";
                llRealsex.setVisibility(View.VISIBLE);
            }
            if (info.isRequireAddress()) {
                llRealaddress.setVisibility(View.VISIBLE);
            }

            // Defaults to the "yes" answer, so the birthday row is shown at once, matching
            // yesGroupID drawn with gou01 below.
            if (info.isRequireParent()) {
                isParent = true;
                llIsparent.setVisibility(View.VISIBLE);
                llBirthday.setVisibility(View.VISIBLE);
            }
        }
        // A stored number selects status 1 and shows it read-only. The reset and cancel links
        // switch between status 2 and status 1, and only sinup reads the result.
        if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber)) {
            status = 1;
            llPhone.setVisibility(View.GONE);
            llNum.setVisibility(View.VISIBLE);
            textphonenumber.setText("报名手机：" + phoneNumber);
            textresetphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    status = 2;
                    llPhone.setVisibility(View.VISIBLE);
                    textCancle.setVisibility(View.VISIBLE);
                    llNum.setVisibility(View.GONE);
                }
            });
            textCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    status = 1;
                    llNum.setVisibility(View.VISIBLE);
                    textCancle.setVisibility(View.GONE);
                    llPhone.setVisibility(View.GONE);
                }
            });
        } else {
            // No stored number, so code entry is the only mode and there is nothing to cancel back
            // to.
            status = 2;
            llPhone.setVisibility(View.VISIBLE);
            textCancle.setVisibility(View.GONE);
            llNum.setVisibility(View.GONE);
        }
        // The empty check comes before the countdown starts. A non-numeric number still starts the
        // countdown, which getChode then undoes.
        textGetchode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    Toast.makeText(SingUpActivities.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    time = 60;
                    textGetchode.setText(time + "s");
                    textGetchode.postDelayed(run, 1000);
                    // Blocks repeat code requests until run reaches 0 and makes the button
                    // clickable again.
                    textGetchode.setClickable(false);
                    getChode();
                }
            }
        });
        // Initial images: femaleGroupID and yesGroupID get gou01, the others ungou01. The 5dp left
        // padding is set again after every drawable change here and in both listeners.
        maleGroupID.setButtonDrawable(R.mipmap.ungou01);
        maleGroupID.setPadding(DpToPxUTil.dip2px(this, 5), 0, 0, 0);
        femaleGroupID.setButtonDrawable(R.mipmap.gou01);
        femaleGroupID.setPadding(DpToPxUTil.dip2px(this, 5), 0, 0, 0);
        noGroupID.setButtonDrawable(R.mipmap.ungou01);
        noGroupID.setPadding(DpToPxUTil.dip2px(this, 5), 0, 0, 0);
        yesGroupID.setButtonDrawable(R.mipmap.gou01);
        yesGroupID.setPadding(DpToPxUTil.dip2px(this, 5), 0, 0, 0);
        // Swaps the two images and updates gender to follow the checked button.
        radioGroupID.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == femaleGroupID.getId()) {
                    gender = "男";
                    maleGroupID.setButtonDrawable(R.mipmap.ungou01);
                    maleGroupID.setPadding(DpToPxUTil.dip2px(SingUpActivities.this, 5), 0, 0, 0);
                    femaleGroupID.setButtonDrawable(R.mipmap.gou01);
                    femaleGroupID.setPadding(DpToPxUTil.dip2px(SingUpActivities.this, 5), 0, 0, 0);

                } else if (i == maleGroupID.getId()) {
                    gender = "女";
                    maleGroupID.setButtonDrawable(R.mipmap.gou01);
                    maleGroupID.setPadding(DpToPxUTil.dip2px(SingUpActivities.this, 5), 0, 0, 0);
                    femaleGroupID.setButtonDrawable(R.mipmap.ungou01);
                    femaleGroupID.setPadding(DpToPxUTil.dip2px(SingUpActivities.this, 5), 0, 0, 0);


                }
            }
        });
        // Besides swapping the images, shows or hides the birthday row and sets isParent. This
        // also decides whether sinup requires a birthday.
        parRentadioGroupID.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == yesGroupID.getId()) {
                    noGroupID.setButtonDrawable(R.mipmap.ungou01);
                    noGroupID.setPadding(DpToPxUTil.dip2px(SingUpActivities.this, 5), 0, 0, 0);
                    yesGroupID.setButtonDrawable(R.mipmap.gou01);
                    yesGroupID.setPadding(DpToPxUTil.dip2px(SingUpActivities.this, 5), 0, 0, 0);
                    llBirthday.setVisibility(View.VISIBLE);
                    isParent = true;
                } else if (i == noGroupID.getId()) {
                    noGroupID.setButtonDrawable(R.mipmap.gou01);
                    noGroupID.setPadding(DpToPxUTil.dip2px(SingUpActivities.this, 5), 0, 0, 0);
                    yesGroupID.setButtonDrawable(R.mipmap.ungou01);
                    yesGroupID.setPadding(DpToPxUTil.dip2px(SingUpActivities.this, 5), 0, 0, 0);
                    llBirthday.setVisibility(View.GONE);
                    isParent = false;
                }
            }
        });
    }

    /**
     * Validates in order: phone and code (status 2 only), then name, address and birthday, each
     * only when the activity requires it. The first failure shows a toast and returns before any
     * request.
     */
    public void sinup() {

        // Status 2 needs a non-empty number that passes CheckMobile.isMobileNO and a non-empty
        // code.
        if (status == 2) {
            if (TextUtils.isEmpty(editPhone.getText().toString())) {
                Toast.makeText(SingUpActivities.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (!CheckMobile.isMobileNO(editPhone.getText().toString())) {
                Toast.makeText(SingUpActivities.this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
                Toast.makeText(SingUpActivities.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            phoneNumber = editPhone.getText().toString();
            verifyNum = Integer.parseInt(editCode.getText().toString().trim());
        } else {
            // Status 1 reads the stored number again and sends code 0.
            phoneNumber = BTPreferences.getInstance(getApplicationContext()).getmUser().getPhoneNumber();
            verifyNum = 0;
        }
        if (info.isRequireRealName()) {
            if (TextUtils.isEmpty(editName.getText().toString())) {
                Toast.makeText(SingUpActivities.this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Read even when not required; a hidden row sends whatever text the field holds.
        realName = editName.getText().toString();
        if (info.isRequireAddress()) {
            if (TextUtils.isEmpty(editAddress.getText().toString())) {
                Toast.makeText(SingUpActivities.this, "通讯地址不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        address = editAddress.getText().toString();

        // The birthday is only demanded when the parent question applies and the answer is yes.
        if (info.isRequireParent()) {
            if (isParent) {
                if (TextUtils.isEmpty(textChildbirthday.getText().toString())) {
                    Toast.makeText(SingUpActivities.this, "请选择孩子生日", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        }
        childrenBirthday = textChildbirthday.getText().toString();

        // The loading indicator stays up across the chained calls. It is hidden by the failure
        // branch below, by getOrder's reply or by the share listener's onStart.
        LoadingUtil.showLoading(SingUpActivities.this);
        // On success the reply is a SingUpActivitiesResultInfo; on failure it is the message shown
        // in a toast.
        new ApplyActivityService().ApplyActivity(realName,
                gender,
                address,
                isParent,
                childrenBirthday,
                info.getActivityId(),
                editJoinreason.getText().toString().trim(),
                Long.parseLong(phoneNumber),
                verifyNum,
                "",
                new OnResultlistener() {
                    @Override
                    public void onResult(boolean b, int i, Object o) {
                        if (b) {
                            singUpActivitiesResultInfo = (SingUpActivitiesResultInfo) o;
                            // A fee means an order must be created and paid before sharing;
                            // otherwise sharing starts right away.
                            if (singUpActivitiesResultInfo.isApplyFee()) {
                                getOrder();  //需要收费
                            } else {
                                share();
                            }
                        } else {
                            LoadingUtil.hidding();
                            Toast.makeText(SingUpActivities.this, (String) o, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Creates the order for this sign-up from its join id. A success stores orderinfo and opens
     * the pay dialog; either way the loading indicator is hidden first.
     */
    public void getOrder() {
        new OrderActivitiesService().orderActivity(singUpActivitiesResultInfo.getJoinId(), new OnResultlistener() {
            @Override
            public void onResult(boolean b, int i, Object o) {
                LoadingUtil.hidding();
                if (b) {
                    orderinfo = (OrderInfo) o;
                    showDialog();
                } else {
                    Toast.makeText(SingUpActivities.this, (String) o, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shares the activity's landing page to the WEIXIN_CIRCLE target. The preview picture is the
     * thumbnail if present, otherwise a fixed image.
     */
    private void share() {
        UMWeb web = new UMWeb(info.getLandingPageUrl());
        if (info.getPrePicUrl() != null && !TextUtils.isEmpty(info.getPrePicUrl())) {
            web.setThumb(new UMImage(this, info.getPrePicUrl()));  //缩略图
        } else {
            web.setThumb(new UMImage(this, "https://images.example/share_thumb.png"));
        }
        // Title is "我报名了：" + publisher name + "主办的" + activity title.
        web.setTitle("我报名了：" + info.getPublisherName() + "主办的" + info.getTitle());//标题
        new ShareAction(SingUpActivities.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).share();
    }

    /**
     * Callbacks for the share started in share.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Hides the loading indicator left from sinup or the payment check once sharing
            // begins.
            LoadingUtil.hidding();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only a logged-in user's share is reported, but finish below still needs this check
            // to pass, so a logged-out user stays on the screen.
            if (!LoginUtil.isLogin(App.instance))
                return;
            // Reports the share for this activity with type 2. finish runs without waiting, so the
            // reply's toast or dialog is shown after the screen has been told to close.
            new ShareService().share(info.getActivityId(), 2, null, new OnResultlistener() {
                @Override
                public void onResult(boolean result, int code, Object o) {
                    if (result) {
                        ShareSuccessUtil.showLoading(SingUpActivities.this);
                    } else {
                        Toast.makeText(SingUpActivities.this, (String) o, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            finish();
        }

        // Errors and cancels do nothing, so the screen stays open.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * The local phoneNumber shadows the field, so requesting a code does not change the number
     * sinup later uses.
     */
    private void getChode() {
        long phoneNumber;
        try {
            phoneNumber = Long.parseLong(editPhone.getText().toString().trim());
        } catch (NumberFormatException e) {
            // A number that is not a valid long undoes the countdown just started by the click and
            // re-enables the button.
            textGetchode.removeCallbacks(run);
            textGetchode.setText("获取验证码");
            textGetchode.setClickable(true);
            Toast.makeText(SingUpActivities.this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // The reply is ignored; the countdown keeps running whether or not the code was sent.
        new ChodeService().getChode(phoneNumber, 5, new OnResultlistener() {
            @Override
            public void onResult(boolean b, int i, Object o) {

            }
        });
    }

    /**
     * Both are set by showDialog. onActivityResult writes to dtext_coupopon, so a coupon result
     * expects the dialog to have been shown first.
     */
    private AlertDialog paydialog;
    private TextView dtext_coupopon;

    /**
     * Handles the three views the binder wires: back closes the screen, sign-up runs sinup and the
     * birthday text opens the date picker.
     */
    @OnClick({R.id.img_back, R.id.text_sinup, R.id.text_childbirthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_sinup:
                sinup();
                break;
            case R.id.text_childbirthday:
                settingBirthday();
                break;
        }
    }

    /**
     * Builds the pay dialog for orderinfo. Each opening resets couponid to "-1" so the dialog
     * starts with no coupon.
     */
    private void showDialog() {
        couponid = "-1";
        View view = LayoutInflater.from(SingUpActivities.this).inflate(R.layout.dialog_pay, null);
        view.findViewById(R.id.img_close).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.rl_coupopon).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.text_pay).setOnClickListener(payOnclickListener);
        TextView text_money = (TextView) view.findViewById(R.id.text_money);
        dtext_coupopon = (TextView) view.findViewById(R.id.text_coupopon);
        text_money.setText(orderinfo.getTotalAmount() + "");
        dll_paymoney = (LinearLayout) view.findViewById(R.id.ll_paymoney);
        text_paymoney = (TextView) view.findViewById(R.id.text_paymoney);
        // The coupon row label changes only when there are usable coupons, showing the count
        // followed by "张可用".
        if (orderinfo.getValidNoteCount() != 0) {
            dtext_coupopon.setText(orderinfo.getValidNoteCount() + "张可用");
        }
        paydialog = new AlertDialog.Builder(SingUpActivities.this).create();

        paydialog.show();
        Display ds = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = paydialog.getWindow().getAttributes();
        // Width is the screen width minus 80dp. For example, if dip2px yields 240 px on a 1080 px
        // screen, the dialog is 840 px wide.
        p.width = (ds.getWidth()) - DpToPxUTil.dip2px(this, 80);
        paydialog.getWindow().setAttributes(p);
        // The attributes and content are set after show, on the window the dialog has just
        // created.
        paydialog.getWindow().setContentView(view);
    }

    /**
     * Click handler shared by the dialog's close icon, coupon row and pay button.
     */
    View.OnClickListener payOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.img_close:
                    paydialog.dismiss();
                    break;
                // Opens the coupon chooser with request code 1000, passing the current coupon, the
                // order's actual amount and category 3. The choice comes back in onActivityResult.
                case R.id.rl_coupopon:
                    Bundle mBundle = new Bundle();
                    mBundle.putString("couponid", couponid);
                    mBundle.putDouble("money", orderinfo.getActuralAmount());
                    mBundle.putInt("category", 3);
                    ActivityJump.jumpforResultActivity(SingUpActivities.this, ChooseCouponActivity.class, mBundle, 1000);
                    break;
                case R.id.text_pay:
                    double money;
                    // No coupon pays the order's own actual amount. A priced coupon pays the
                    // repriced amount. A coupon without a price yet re-requests pricing and stops,
                    // so the user has to tap pay again.
                    if (couponid.equals("-1")) {
                        money = orderinfo.getActuralAmount();
                    } else if (payorderinfo != null) {
                        money = payorderinfo.getActuralAmount();
                    } else {
                        // coupon pricing not available yet; request it again
                        getPayMoney();
                        break;
                    }
                    // Asks for payment info using the amount chosen above. The dialog is closed
                    // only after a successful reply.
                    new PayOrderService().getPayinfo(orderinfo.getOrderId(), couponid, money, new OnResultlistener() {
                        @Override
                        public void onResult(boolean b, int i, Object o) {
                            if (b) {
                                paydialog.dismiss();
                                PayInfo payInfo = (PayInfo) o;
                                // Real payment is handed to wxPayUtil, whose completion arrives
                                // later as the "paySuccess" event. A coupon price of 0 skips it
                                // and confirms the order directly.
                                if (couponid.equals("-1")) {
                                    new wxPayUtil(SingUpActivities.this, payInfo);
                                } else if (payorderinfo != null && payorderinfo.getActuralAmount() != 0) {
                                    new wxPayUtil(SingUpActivities.this, payInfo);
                                } else {
                                    // nothing left to pay after the coupon
                                    sendApi();
                                }
                            } else {
                                Toast.makeText(SingUpActivities.this, (String) o, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;

            }
        }
    };

    /**
     * Confirms the order with the server and shares on success. A failed check does nothing, so
     * the loading state and screen stay as they are.
     */
    private void sendApi() {
        new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean b, int i, Object o) {
                if (b) {
                    share();
                }
            }
        });

    }

    /**
     * EventBus delivers this on the main thread because of the method name. Only "paySuccess"
     * acts, repeating sendApi's confirm-then-share step for orderinfo.
     */
    public void onEventMainThread(AnyEventBus event) {
        if (event.getDiscribe().equals("paySuccess")) {
            new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
                @Override
                public void onResult(boolean b, int i, Object o) {
                    if (b) {
                        share();
                    }
                }
            });
        }
    }

    /**
     * The picker opens on today's date. The same Calendar receives the chosen date, and DatePicker
     * months are 0-based like Calendar.set, so they pass through unchanged.
     */
    private void settingBirthday() {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dd = new DatePickerDialog(SingUpActivities.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                c.set(year, month, dayOfMonth);
                // With android.text.format.DateFormat, more than two y letters print the full
                // year, so "yyy-MM-dd" gives a four-digit year for current dates.
                textChildbirthday.setText(DateFormat.format("yyy-MM-dd", c) + "");
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dd.getDatePicker().setCalendarViewShown(false);
        dd.show();
    }

    /**
     * "-1" means no coupon. Any other value is the id returned by the coupon chooser and is sent
     * with pricing and payment.
     */
    private String couponid = "-1";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon chooser's request 1000 with result 100 is handled, and it must carry an
        // "id" extra.
        if (requestCode == 1000 && resultCode == 100) {
            couponid = data.getExtras().getString("id");
            // Dropping the coupon hides the repriced row. A chosen coupon shows the row and
            // fetches its price.
            if (couponid.equals("-1")) {
                dtext_coupopon.setText("不使用优惠券");
                dll_paymoney.setVisibility(View.GONE);
            } else {
                dtext_coupopon.setText("已选择1张优惠券");
                dll_paymoney.setVisibility(View.VISIBLE);
                getPayMoney();
            }
        }

    }

    /**
     * Repriced-amount row and its text inside the pay dialog, set by showDialog and filled by
     * getPayMoney.
     */
    private LinearLayout dll_paymoney;
    private TextView text_paymoney;

    /**
     * Prices the order with couponid. On success it stores payorderinfo and shows its actual
     * amount, which the pay button then charges.
     */
    public void getPayMoney() {
        LoadingUtil.showLoading(SingUpActivities.this);
        new ApplyCouponService().getApplyCoupon(orderinfo.getOrderId(), couponid, new OnResultlistener() {
            @Override
            public void onResult(boolean b, int i, Object o) {
                LoadingUtil.hidding();
                if (b) {
                    payorderinfo = (OrderInfo) o;
                    text_paymoney.setText(payorderinfo.getActuralAmount() + "");
                } else {
                    Toast.makeText(SingUpActivities.this, (String) o, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


}
