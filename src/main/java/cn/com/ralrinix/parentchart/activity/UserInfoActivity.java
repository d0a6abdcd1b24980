/*
 * Shows the signed-in user's profile and lets each row be edited. onCreate reads the profile
 * passed in the launch intent into info, and loadView copies its fields into the text views. Most
 * text rows open an editor screen for result; onActivityResult either submits the reply to the
 * server or adopts it as the new profile. Gender and birthday are chosen in place and sent through
 * changuserinfo. A head picture goes further: tapping the row names a file and fetches an upload
 * token, the photo menu obtains permissions and a photo, and the compressed photo is uploaded
 * under that name, after which changuserinfo saves the returned key as the icon.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.User;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.bean.getUserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.util.StringUtil;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.GetTokenService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.utils.BitmapUtil;
import com.obravex.common.utils.FileUtil;
import com.obravex.common.utils.TakePhotoUtil;
import com.obravex.common.utils.UriUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import cn.com.ralrinix.parentchart.web.network.Web;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Pairs this class with UserInfoActivityPermissionsDispatcher, whose WithCheck methods run
 * TakePhoto or ChoosePthotoFromLocal only once their permissions are held;
 * onRequestPermissionsResult must forward results to it.
 */
@RuntimePermissions
public class UserInfoActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.userinfo01)
    ImageView userinfo01;
    @Bind(R.id.img_headurl)
    CircleImageView imgHeadurl;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.userinfo02)
    ImageView userinfo02;
    @Bind(R.id.text_nickname)
    TextView textNickname;
    @Bind(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @Bind(R.id.userinfo03)
    ImageView userinfo03;
    @Bind(R.id.text_username)
    TextView textUsername;
    @Bind(R.id.rl_username)
    RelativeLayout rlUsername;
    @Bind(R.id.userinfo04)
    ImageView userinfo04;
    @Bind(R.id.text_gender)
    TextView textGender;
    @Bind(R.id.rl_gender)
    RelativeLayout rlGender;
    @Bind(R.id.userinfo05)
    ImageView userinfo05;
    @Bind(R.id.text_phonenumber)
    TextView textPhonenumber;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.userinfo06)
    ImageView userinfo06;
    @Bind(R.id.text_address)
    TextView textAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.userinfo07)
    ImageView userinfo07;
    @Bind(R.id.text_birthday)
    TextView textBirthday;
    @Bind(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @Bind(R.id.userinfo08)
    ImageView userinfo08;
    @Bind(R.id.text_introduce)
    TextView textIntroduce;
    @Bind(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @Bind(R.id.userinfo09)
    ImageView userinfo09;
    @Bind(R.id.text_abstract)
    TextView textAbstract;
    @Bind(R.id.rl_abstract)
    RelativeLayout rlAbstract;
    @Bind(R.id.userinfo10)
    ImageView userinfo10;
    @Bind(R.id.text_read)
    TextView textRead;
    @Bind(R.id.rl_read)
    RelativeLayout rlRead;
    @Bind(R.id.userinfo11)
    ImageView userinfo11;
    @Bind(R.id.text_role)
    TextView textRole;
    @Bind(R.id.rl_role)
    RelativeLayout rlRole;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    /**
     * Shared by the photo-source menu and the gender menu. Each show replaces it, so clickListener
     * and the back-key handlers act on whichever menu was created last.
     */
    private PopupWindow popupWindow;
    /**
     * Built once in onCreate from the upload configuration and used for every head upload.
     */
    private UploadManager uploadManager;
    /**
     * Launch payload; only its user part is kept, in info.
     */
    private  getUserInfo getinfo;
    /**
     * Static, so every instance of this screen shares it and it outlives the activity. Only a
     * successful token reply for the current filename sets it, and a new head pick clears it.
     */
    public static  String Token;
    /**
     * Storage key for the next head upload: the user id, then the current millis, then ".jpg". It
     * is set when the head row is tapped, and getToken compares against it to drop replies to
     * earlier taps.
     */
    private String filename;
    /**
     * Created on first use by initTakePhotoUtil, so camera and gallery share one callback;
     * onActivityResult forwards results to it once it exists.
     */
    private TakePhotoUtil takePhotoUtil;
    /**
     * Output Uri handed to the crop request.
     */
    private Uri picuri;
    /**
     * Current profile that loadView draws and the editor rows take their starting values from;
     * each successful save replaces it.
     */
    private UserInfo info;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Binding must follow setContentView, because each binding is required and is looked up in
        // the layout just set.
        ButterKnife.bind(this);
        textTitle.setText("我的个人资料");
        uploadManager = new UploadManager(Web.uploadConfiguration());
        // Expects the launching intent's extras to hold a getUserInfo under "info"; the screen
        // works only on its user part.
        getinfo =(getUserInfo)getIntent().getExtras().getSerializable("info");
        info = getinfo.getUser();
        loadView();
    }
    /**
     * Writes each non-null field to its view. A null field leaves whatever the view already shows,
     * so a reply carrying fewer fields does not blank those rows.
     */
    private void loadView(){
        if(info != null){

            // Glide loads the icon into the round view and shows the default picture if the load
            // fails.
            if(info.getUserIconUrl() != null)
                Glide.with(this).load(info.getUserIconUrl()).error(R.mipmap.defaultpeople02).into(imgHeadurl);
            if(info.getNickName() != null)
                textNickname.setText(info.getNickName());
            if(info.getUserName() != null)
                textUsername.setText(info.getUserName());
            if(info.getGender() != null)
                textGender.setText(info.getGender());
            if(info.getPhoneNumber() != null)
                textPhonenumber.setText(info.getPhoneNumber());
            if(info.getAddress()!= null)
                textAddress.setText(info.getAddress());
            if(info.getBirthday() != null)
                textBirthday.setText(info.getBirthday());
            if(info.getSubject() != null)
                textIntroduce.setText(info.getSubject());
            if(info.getIntroduction() != null)
                textAbstract.setText(info.getIntroduction());
            // The role row shows the child's birthday only when haveChild is the string "1" and
            // the birthday is non-empty; for example haveChild "1" with birthday X gives "孩子生日：X".
            // Every other case empties the row.
            if(info.getHaveChild() != null && info.getHaveChild().equals("1")){
                if(info.getHaveChild() != null && !TextUtils.isEmpty(info.getChildBirthday())){
                    textRole.setText("孩子生日："+info.getChildBirthday());
                }else{
                    textRole.setText("");
                }
            }else {
                textRole.setText("");
            }
        }
    }
    /**
     * One handler for every listed id. Rows that open another screen pass the current value and a
     * title in a Bundle and use request code 10, which onActivityResult checks for.
     */
    @OnClick({R.id.img_back, R.id.rl_head, R.id.rl_abstract, R.id.rl_nickname, R.id.rl_username,
            R.id.rl_gender, R.id.rl_phone, R.id.rl_address, R.id.rl_birthday, R.id.rl_introduce, R.id.rl_read, R.id.rl_role})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                setResult(2, null);
                finish();
                break;
            case R.id.rl_head:
                // Example: user id "42" at millis 1234 gives "421234.jpg". Each tap gets a new
                // name, so every upload goes to its own key.
                filename = BTPreferences.getInstance(getApplicationContext()).getmUser().getUserId()+System.currentTimeMillis()+".jpg";
                showPopu();
                // The token request runs while the picker is open. If no token for this name has
                // arrived when the photo is ready, setImageToHeadView requests one first.
                Token = null;
                // A null path means no photo is waiting on this token, so a reply only stores
                // Token and a failure shows nothing.
                getToken((String) null);
                break;
            case R.id.rl_abstract:
                Bundle bundle = new Bundle();
                // The value is only put when it exists, so the editor finds no key at all rather
                // than a null value.
                if(info.getIntroduction() != null)
                    bundle.putString("subject",info.getIntroduction());
                bundle.putString("title", "个人简介");
                ActivityJump.jumpforResultActivity(this,UserSubjectActivity.class,bundle,10);
                break;
            case R.id.rl_nickname:
                Bundle bundle01 = new Bundle();
                if(info.getNickName() != null)
                    bundle01.putString("nickName",info.getNickName());
                bundle01.putString("title", "昵称修改");
                ActivityJump.jumpforResultActivity(this,NickNameActivity.class,bundle01,10);
                break;
            case R.id.rl_username:
                Bundle bundle02 = new Bundle();
                if(info.getUserName() != null)
                    bundle02.putString("userName",info.getUserName());
                bundle02.putString("title", "真实姓名");
                ActivityJump.jumpforResultActivity(this,UserNameActivity.class,bundle02,10);
                break;
            case R.id.rl_gender:
                showSexPopu();
                break;
            case R.id.rl_birthday:
                settingBirthday();
                break;
            case R.id.rl_address:
                // The address editor receives only a title, not the current address.
                Bundle bundle04 = new Bundle();
                bundle04.putString("title", "所在地");
                ActivityJump.jumpforResultActivity(this,SettingAddressActivity.class,bundle04,10);
                break;
            case R.id.rl_phone:
                Bundle bundle05 = new Bundle();
                if(info.getPhoneNumber()!= null)
                    bundle05.putString("phone",info.getPhoneNumber());
                bundle05.putString("title", "更换手机号码");
                ActivityJump.jumpforResultActivity(this,ChangePhoneActivity.class,bundle05,10);
                break;
            case R.id.rl_introduce:
                Bundle bundle06 = new Bundle();
                if(info.getSubject() != null)
                    bundle06.putString("introduce",info.getSubject());
                bundle06.putString("title", "一句话介绍");
                ActivityJump.jumpforResultActivity(this,UserIntroduceActivity.class,bundle06,10);
                break;
            case R.id.rl_read:
                Bundle bundle07 = new Bundle();
                // The tag lists are cast to Serializable to fit the Bundle; the cast throws at
                // runtime if the list type returned is not Serializable.
                if(info.getTagListA() != null)
                    bundle07.putSerializable("tagA", (Serializable) info.getTagListA());
                if(info.getTagListB() != null)
                    bundle07.putSerializable("tagB", (Serializable) info.getTagListB());
                bundle07.putString("title", "阅读偏好");
                ActivityJump.jumpforResultActivity(this,ReadActivity.class,bundle07,10);
                break;
            case R.id.rl_role:
                Bundle bundle08 = new Bundle();
                if(info.getHaveChild() != null)
                    bundle08.putString("havechild",info.getHaveChild());
                if(info.getChildBirthday() != null)
                    bundle08.putString("childbirthday",info.getChildBirthday());
                bundle08.putString("title", "我是家长");
                ActivityJump.jumpforResultActivity(this,RoleActivity.class,bundle08,10);
                break;
        }
    }
    private void settingBirthday(){
        // The Calendar starts at now, so the picker opens on today, and the same instance then
        // holds the picked date.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(UserInfoActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // DatePicker supplies a zero-based month, which is what Calendar.set expects;
                // picking March gives i1 = 2, with no adjustment needed.
                calendar.set(i, i1, i2);
                // Only the tenth argument, birthday, carries a value.
                changuserinfo(null,null,null,null,null,null,null,null,null,
                        ""+ DateFormat.format("yyy-MM-dd", calendar),
                        null,null,null,null,null);

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        android.widget.DatePicker dp = dialog.getDatePicker();
        dp.setCalendarViewShown(false);// 设置是否显示日历控件
        dialog.show();
    }
    /**
     * 加载性别选择popupwiondow
     */
    private void showSexPopu() {
        // Shows and fades in the dimming layer first. The popup's dismiss listener hides and fades
        // it out again, so every way of closing the menu restores the screen.
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(alphaAnimation);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popu_sex, null);
        layout.setFocusable( true );
        layout.setFocusableInTouchMode( true );
        // Back closes the popup; returning false leaves the key event unconsumed.
        layout.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ( keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null ) {
                    popupWindow.dismiss();
                }
                return false;
            }
        } );
        // Overwrites popupWindow, so only this menu is tracked from now on.
        popupWindow = MyPopupWindow.createPopupWindowTo(this, layout, textTitle);
        TextView textmale = (TextView) layout.findViewById(R.id.text_male);
        TextView textfemale = (TextView) layout.findViewById(R.id.text_female);
        TextView textcancle = (TextView) layout.findViewById(R.id.text_cancle);
        textmale.setOnClickListener(clickListener);
        textcancle.setOnClickListener(clickListener);
        textfemale.setOnClickListener(clickListener);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(UserInfoActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(alphaAnimation);
            }
        });
    }

    /**
     * 弹窗菜单点击（头像来源与性别选择）
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        // Dismisses before acting, so every option closes whichever menu is open, and the chosen
        // action runs while the dim layer fades out.
        public void onClick(View v) {
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.btTakePhoto:// 拍照
                    // The WithCheck call requests camera and storage access if missing and runs
                    // TakePhoto once both are granted.
                    UserInfoActivityPermissionsDispatcher.TakePhotoWithCheck(UserInfoActivity.this);
                    break;
                case R.id.btSelectPhoto:// 相册选择
                    UserInfoActivityPermissionsDispatcher.ChoosePthotoFromLocalWithCheck(UserInfoActivity.this);
                    break;
                case R.id.btCancel:// 取消
                    if (popupWindow != null) popupWindow.dismiss();
                    break;
                case R.id.text_male:// 男
                    if (popupWindow != null) popupWindow.dismiss();
                    // Gender is the fourth argument; the literal label 男 or 女 is what gets sent.
                    changuserinfo(null,null,null,"男",null,null,null,null,
                            null,null,null,null,null,null,null);
                    break;
                case R.id.text_female:// 女
                    if (popupWindow != null) popupWindow.dismiss();
                    changuserinfo(null,null,null,"女",null,null,null,null,
                            null,null,null,null,null,null,null);
                    break;
                case R.id.text_cancle:// 取消
                    if (popupWindow != null) popupWindow.dismiss();
                    break;
            }
        }
    };
    /**
     * Asks the server for an upload token tied to filename. On failure Token stays null. Given the
     * path of a picked photo, it uploads the photo once the token is there, or says the upload failed.
     */
    private void getToken(final String imagePath){
        // name fixes the filename this request was made for. If the head row is tapped again
        // before the reply, filename changes and the old reply is ignored. Example: a request for
        // "421234.jpg", then a second tap making "425678.jpg"; the first reply fails the equals
        // check and leaves Token alone.
        final String name = filename;
        GetTokenService tokenService = new GetTokenService(this);
        tokenService.getUploadToken(filename,1, new OnResultlistener() {
            @Override
            public void onResult(boolean request,int requestCode, Object result) {
                if(request && name.equals(filename)){
                    Token = (String)result;
                    // Cannot loop back into this request, because Token is now non-null and
                    // setImageToHeadView goes straight to the upload.
                    if (imagePath != null) {
                        setImageToHeadView(imagePath);
                    }
                } else if (imagePath != null) {
                    // Only a waiting photo reports the failure; a request started by the head tap
                    // fails quietly, and the later upload asks for a token again.
                    Toast.makeText(UserInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * 加载选择提交菜单
     */
    private void showPopu() {
        llBg.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
        llBg.startAnimation(alphaAnimation);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dynamic_media_select, null);
        layout.setFocusable( true );
        layout.setFocusableInTouchMode( true );
        layout.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ( keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null ) {
                    popupWindow.dismiss();
                }
                return false;
            }
        } );
        popupWindow = MyPopupWindow.createPopupWindowTo(this, layout, textTitle);
        Button btTakePhoto = (Button) layout.findViewById(R.id.btTakePhoto);
        Button btSelectPhoto = (Button) layout.findViewById(R.id.btSelectPhoto);
        Button btCancel = (Button) layout.findViewById(R.id.btCancel);
        btCancel.setOnClickListener(clickListener);
        btTakePhoto.setOnClickListener(clickListener);
        btSelectPhoto.setOnClickListener(clickListener);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(UserInfoActivity.this, R.anim.alphapopuout);
                llBg.startAnimation(alphaAnimation);
            }
        });
    }

    /**
     * Forwarding lets the dispatcher run the pending photo method, or the denied or never-ask
     * handler, for this request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Proceeds at once without any explanation, so the system permission dialog appears
     * immediately.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        request.proceed();
    }

    /**
     * Denial does nothing; the menu has already closed, so the tap simply has no effect.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRecordDenied() {
    }

    /**
     * Once "never ask again" is chosen the system dialog no longer appears, so this sends the user
     * to the app's details page in settings, where access can be granted by hand.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNotAsk() {
        new AlertDialog.Builder(this)
                .setMessage("需要访问相机读写权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * This second set of handlers covers the gallery path, which needs storage access only.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRationaleForCamera(final PermissionRequest request) {
        request.proceed();

    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowRecordDenied() {
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void pshowNotAsk() {
        new AlertDialog.Builder(this)
                .setMessage("需要读写权限，不开启将无法使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 从相册选择
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void ChoosePthotoFromLocal() {
        // The result is expected back through onActivityResult, which forwards every result to
        // takePhotoUtil and so reaches the shared callback.
        initTakePhotoUtil();
        takePhotoUtil.openGallery();
    }

    private void initTakePhotoUtil() {
        // Only the first call creates the util; later calls reuse it together with the callback
        // set here.
        if (takePhotoUtil == null) {
            takePhotoUtil = new TakePhotoUtil(this);
            takePhotoUtil.setOnTakePhotoCallBack(new TakePhotoUtil.OnTakePhotoCallBack() {
                @Override
                public void onTakePhotoSuccess(String photoPath) {
                    //这一步必须创建文件，否则不能够压缩
                    File file = FileUtil.createFile(UserInfoActivity.this, "photo", System.currentTimeMillis() + "_compress.jpg");
                    if (file != null && file.exists()) {
                        File compressFile = BitmapUtil.useLubanCompress(photoPath, file.getAbsolutePath());//调用鲁班压缩的方法
                        String imagePath = photoPath;
                        // The compressed file is used only if it exists and is longer than 10
                        // bytes; a 0-byte output, for example, falls back to the original
                        // photoPath.
                        if (compressFile != null && compressFile.exists() && compressFile.length() > 10)
                            imagePath = compressFile.getAbsolutePath();
                        // The upload uses the filename from the last head tap, and Token if it has
                        // arrived.
                        setImageToHeadView(imagePath);
                    } else {
                        Toast.makeText(UserInfoActivity.this, "文件创建失败", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onTakePhotoFailed(String message) {
                    Toast.makeText(UserInfoActivity.this, message, Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    /**
     * 拍照
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void TakePhoto() {
        // The camera output file is created before launching, so if creation fails the method
        // toasts and the camera never opens.
        File file = FileUtil.createFile(this, "photo", System.currentTimeMillis() + ".jpg");
        if (file != null && file.exists()) {
            initTakePhotoUtil();
            takePhotoUtil.openCamera(file.getAbsolutePath());
        } else {
            Toast.makeText(this, "文件创建失败", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean hasSdcard() {

        // Returns true only when external storage reports MEDIA_MOUNTED; read-only or removed
        // storage gives false.
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {

            return true;

        } else {

            return false;

        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to takePhotoUtil first, whatever its request code, so camera and
        // gallery replies reach the photo callback.
        if (takePhotoUtil != null) takePhotoUtil.resultNormal(requestCode, resultCode, data);
        // Request code 10 replies come in two forms. A String under "info" is sent to the server
        // as infoText, while a UserInfo under "info" is taken as already saved. Bundle.getString
        // returns null for a non-String value, so a UserInfo reply falls through to the second
        // branch.
        if (data != null && requestCode == 10 && data.getExtras() != null && data.getExtras().getString("info") != null) {
            String infoText = data.getExtras().getString("info");
            ChangeUserInfoService service = new ChangeUserInfoService(this);
            service.ChangUserInfo(null, null, null, null, null, null, infoText, null, null, null, null, null, null, null, null,
                    null, null, null, new OnResultlistener() {
                        @Override
                        public void onResult(boolean request, int requestCode, Object result) {
                            if (request) {
                                // The server's returned profile replaces info before the redraw.
                                info = (UserInfo) result;
                                Toast.makeText(UserInfoActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                                loadView();
                            } else {
                                Toast.makeText(UserInfoActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else if (data != null && requestCode == 10 && data.getExtras() != null && data.getExtras().getSerializable("info") != null) {
            // Adopted without any server call; afterwards only the nickname is pushed to the IM
            // profile.
            info = (UserInfo) data.getExtras().getSerializable("info");
            loadView();
            TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
            try {
                // Names longer than 64 UTF-8 bytes are cut by StringUtil.cutString. For example,
                // 30 Chinese characters take 90 bytes and get shortened.
                if (info.getNickName() != null && info.getNickName().getBytes("utf-8").length > 64) {
                    String newName = StringUtil.cutString(info.getNickName(), 64);
                    param.setNickname(newName);
                } else if (info.getNickName() != null) {
                    param.setNickname(info.getNickName());
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Both outcomes are ignored, so a failed IM update leaves the IM nickname out of step
            // with the adopted profile.
            TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess() {
                }
            });
        }
        // super runs last, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void cropRawPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");

        // On API 19 to 23 the Uri is resolved to a real file path and passed as a file Uri; if the
        // path cannot be resolved, a toast is shown and no crop starts.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 24) {
            String realPath = UriUtil.getPath(this, uri);
            if (TextUtils.isEmpty(realPath)) {
                Toast.makeText(this, "剪切失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri realUri = Uri.fromFile(new File(realPath));
            if (realUri == null) {
                Toast.makeText(this, "剪切失败", Toast.LENGTH_SHORT).show();
                return;
            }
            intent.setDataAndType(realUri, "image/*");
        } else {
            intent.setDataAndType(uri, "image/*");
        }

// 裁剪图片大小
        intent.putExtra("crop", "true");
        // Requests a 1:1 aspect at 200 by 200 output pixels; return-data asks for the bitmap in
        // the result as well as in the output Uri.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        File httpheadfile = FileUtil.createFile(this, "photo", System.currentTimeMillis() + ".jpg");
        // If the output file cannot be created, the crop is not started and no message is shown.
        if (httpheadfile != null) {
            picuri = insertFileToUri(httpheadfile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, picuri);
            startActivityForResult(intent, 2);
        }
    }

    private Uri insertFileToUri(File mCameraFile) {
        Uri tempUri;
        if (Build.VERSION.SDK_INT < 24) {
            tempUri = Uri.fromFile(mCameraFile);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, mCameraFile.getAbsolutePath());
            tempUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        return tempUri;
    }
    /**
     * Uploads the file at the given local path under the key in filename, signed with the current
     * Token, which is requested first if none has arrived.
     */
    private void setImageToHeadView(final String imagePath) {
        // Captures filename now, so a later head tap cannot change the key this upload is stored
        // under.
        final String file = filename;
        String token = Token;
        if (token == null) {
            getToken(imagePath);
            return;
        }
        // The final null passes no upload options.
        uploadManager.put(imagePath, file, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // Only status 200 counts as success; the key returned is then saved as the
                        // new icon through changuserinfo's first argument.
                        if (info.statusCode == 200) {
                            changuserinfo(key, null, null, null,
                                    null, null, null, null, null,
                                    null, null, null, null, null, null);
                        } else {
                            Toast.makeText(UserInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, null);
    }
    /*
      * 通过流把Bitmap转化为二进制的byte[]数组，以便传递
      *
      *  返回一个二进制的数据流
      */
    private byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect and the array can be large for
        // big bitmaps.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);// 压缩图像，把压缩后的数据存放到baos中
        return baos.toByteArray();// 压缩好之后转换成数组类型的数据便于传递
    }

    /**
     * 提交修改的资料字段，成功后刷新界面并同步头像
     */
    public void changuserinfo(String iconUrl, String nickName, String userName, String gender,
                              String phoneNumber, Integer haveChild, String infoText, String subject,
                              String introduction, String birthday, String address, String childBirthday,
                              List<String> tagList, String abstractText, String role) {
        // Arguments reach the service in the same order, followed by three nulls; the callers in
        // this class fill only the field they change.
        ChangeUserInfoService service = new ChangeUserInfoService(this);
        service.ChangUserInfo(iconUrl, nickName, userName, gender, phoneNumber, haveChild, infoText, subject,
                introduction, birthday, address, childBirthday, tagList, abstractText, role,
                null, null, null, new OnResultlistener() {
                    @Override
                    public void onResult(boolean request, int requestCode, Object result) {
                        if (request) {
                            info = (UserInfo) result;
                            // Copies the server's icon url into the stored user, so the
                            // preferences hold the current picture.
                            User user = BTPreferences.getInstance(UserInfoActivity.this).getmUser();
                            user.setUrlicon(info.getUserIconUrl());
                            BTPreferences.getInstance(UserInfoActivity.this).setmUser(user);
                            loadView();
                            // Only the face url is pushed here, even when a different field was
                            // saved; IM errors are ignored.
                            TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
                            param.setFaceUrl(info.getUserIconUrl());
                            TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                }

                                @Override
                                public void onSuccess() {
                                }
                            });
                        } else {
                            Toast.makeText(UserInfoActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
