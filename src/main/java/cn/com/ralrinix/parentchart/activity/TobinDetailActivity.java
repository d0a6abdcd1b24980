/*
 * Loads one school's details from the server using the id and coordinates in the intent, then
 * fills the header, the contact line and the photo grid. The SchoolInfo fetched in getData is kept
 * in info, and the phone and upload taps do nothing until it is set. Both of those taps go through
 * TobinDetailActivityPermissionsDispatcher before Call or jumpToGallery runs. Picked photos come
 * back through onActivityResult and are sent in two server steps, upload and then upLoadPicture,
 * under one loading indicator.
 */
package cn.com.ralrinix.parentchart.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.GridAdapter;
import cn.com.ralrinix.parentchart.answer.GalleryActivity;
import cn.com.ralrinix.parentchart.bean.ImageInfo;
import cn.com.ralrinix.parentchart.bean.SchoolInfo;
import cn.com.ralrinix.parentchart.bean.phoneinfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.dialog.CallDialog;
import cn.com.ralrinix.parentchart.util.TextDialogUtil;
import cn.com.ralrinix.parentchart.web.service.CallService;
import cn.com.ralrinix.parentchart.web.service.GetSchoolDetailService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.UploadImagesService;
import cn.com.ralrinix.parentchart.web.service.UploadPictureService;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * The detail of an early-education centre or nursery ("SchoolID", with the user's position under
 * "mlatitude"/"mlongitude" when known): picture, name, kind, address and photos; a tap on the phone
 * number calls the school, and the user can send photos of it for review.
 */
public class TobinDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to GalleryActivity.startMe as the selection limit.
     */
    private static final int MAX_SELECT_NUMBER = 9;

    private String SchoolID;
    /**
     * Both coordinates stay 0.0 when the intent has no extras, and getDouble also returns 0.0 for
     * a missing key.
     */
    private double mlatitude;
    private double mlongitude;
    /**
     * Stays null until the detail request succeeds, which is why the phone and upload taps check
     * it first.
     */
    private SchoolInfo info;

    private ImageView imgMain;
    private TextView textTitle, textName, textType, textAddress, textPhone;
    private GridView gridPicture;

    /**
     * Set to a fresh empty list before each gallery launch and replaced by the returned paths in
     * onActivityResult.
     */
    private List<String> selectedModels;
    /**
     * Holds the strings the image upload step returned; upLoadPicture sends them on unchanged.
     */
    private List<String> imglist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tobin_detail);
        if (getIntent().getExtras() != null) {
            SchoolID = getIntent().getExtras().getString("SchoolID");
            mlatitude = getIntent().getExtras().getDouble("mlatitude");
            mlongitude = getIntent().getExtras().getDouble("mlongitude");
        }
        textTitle = (TextView) findViewById(R.id.text_title);
        imgMain = (ImageView) findViewById(R.id.img_main);
        textName = (TextView) findViewById(R.id.text_name);
        textType = (TextView) findViewById(R.id.text_type);
        textAddress = (TextView) findViewById(R.id.text_address);
        textPhone = (TextView) findViewById(R.id.text_phone);
        gridPicture = (GridView) findViewById(R.id.grid_picture);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.text_upload).setOnClickListener(this);
        textPhone.setOnClickListener(this);
        // The indicator is hidden at the top of the getData callback, on success and on failure
        // alike.
        LoadingUtil.showLoading(this);
        getData();
    }

    private void getData() {
        // The casts below assume that data is a SchoolInfo on success and a message String on
        // failure.
        new GetSchoolDetailService().getSchoolDetailInfo(mlongitude, mlatitude, SchoolID, mlongitude, mlatitude, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errocode, Object data) {
                LoadingUtil.hidding();
                if (success) {
                    info = (SchoolInfo) data;
                    loadView();
                } else {
                    Toast.makeText(TobinDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs only after a successful fetch has set info. The name fills both the title bar and the
     * body.
     */
    private void loadView() {
        textTitle.setText(info.getName());
        textName.setText(info.getName());
        textType.setText(info.getSchoolType());
        textAddress.setText(info.getAddress());
        Glide.with(this).load(info.getMainImageUrl()).into(imgMain);
        String tel = getPhone();
        // When there is no usable number a fixed placeholder is shown, and getPhone's null then
        // makes onClick skip dialing.
        textPhone.setText(tel == null ? "暂无电话" : tel);
        List<String> urls = new ArrayList<>();
        // A null image list yields an empty URL list, so the grid shows no cells.
        if (info.getListImages() != null) {
            for (ImageInfo image : info.getListImages()) {
                urls.add(image.getUrl());
            }
        }
        gridPicture.setAdapter(new GridAdapter(this, urls));
    }

    /** The first contact's telephone, else its mobile; null when the school gives none. */
    private String getPhone() {
        if (info.getListContacts() == null || info.getListContacts().isEmpty()) {
            return null;
        }
        phoneinfo contact = info.getListContacts().get(0);
        // TextUtils.isEmpty treats null and "" alike. A first contact with an empty telephone and
        // a set mobile returns the mobile; if both are empty the result is null.
        if (!TextUtils.isEmpty(contact.getTelephone())) {
            return contact.getTelephone();
        }
        return TextUtils.isEmpty(contact.getMobile()) ? null : contact.getMobile();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_phone:
                // CallWithCheck is used instead of calling Call directly so the dispatcher can
                // handle the permission before dialing.
                if (info != null && getPhone() != null) {
                    TobinDetailActivityPermissionsDispatcher.CallWithCheck(this, getPhone());
                }
                break;
            case R.id.text_upload:
                if (info != null) {
                    TobinDetailActivityPermissionsDispatcher.jumpToGalleryWithCheck(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's permission answer to the dispatcher, so a pending CallWithCheck or
        // jumpToGalleryWithCheck can go on.
        TobinDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    protected void jumpToGallery() {
        // The gallery is always handed a new empty list as the current selection.
        selectedModels = new ArrayList<>();
        GalleryActivity.startMe(this, MAX_SELECT_NUMBER, (ArrayList<String>) selectedModels);
    }

    void pshowRationaleForCamera(PermissionRequest request) {
        // Continues the request at once, with no explanation shown first.
        request.proceed();
    }

    void pshowRecordDenied() {
    }

    void pshowNotAsk() {
        // Reached when the permission can no longer be requested. The dialog carries the
        // read/write permission message and leads to system settings.
        showSettings("需要读写权限，不开启将无法使用！");
    }

    /** Logs the call with the server, then dials once the user confirms. */
    protected void Call(final String tel) {
        // The call service runs before the dialog is built, so it runs whether or not the user
        // confirms.
        new CallService(this).callPhone(info.getSchoolID(), tel);
        new CallDialog.Builder(getSupportFragmentManager()).setPhoneNumber(tel)
                .setOnButtonClickListener(new IUIEventListener() {
                    @Override
                    public void update(short command, Object object) {
                        // Dialing needs both the confirm command and CALL_PHONE granted at tap
                        // time; any other button, or a permission revoked in the meantime, does
                        // nothing here.
                        if (command == CallDialog.WITCH_DEFINE && ActivityCompat.checkSelfPermission(TobinDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                }).build();
    }

    void cshowRecordDenied() {
    }

    void cshowRationaleForCamera(PermissionRequest request) {
        request.proceed();
    }

    void cshowNotAsk() {
        // Same settings prompt as pshowNotAsk, with the phone permission message.
        showSettings("需要电话权限，不开启将无法使用！");
    }

    private void showSettings(String message) {
        // Opens this app's details page in system settings, where a permission that was denied for
        // good can be turned on by hand.
        new android.app.AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", null).show();
    }

    /** The gallery answers request 10 with result 11 and the chosen paths under "select_list". */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold: a cancelled gallery, another request code or a null intent leaves
        // the selection unchanged.
        if (requestCode == GalleryActivity.INSPECTION_DESC_REQUEST_CODE && resultCode == GalleryActivity.DEFAULT_RESULT_CODE && data != null) {
            List<String> photos = data.getStringArrayListExtra("select_list");
            if (photos != null && photos.size() != 0) {
                selectedModels = photos;
                upload();
            }
        }
    }

    /** Uploads every chosen photo, then sends their keys. */
    private void upload() {
        // The indicator stays up across both steps; this callback hides it only on failure, and
        // otherwise upLoadPicture's callback does.
        LoadingUtil.showLoading(this);
        new UploadImagesService(this).uploadImages(selectedModels, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errorcode, Object data) {
                if (success) {
                    imglist = (List<String>) data;
                    upLoadPicture();
                } else {
                    Toast.makeText(TobinDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                    LoadingUtil.hidding();
                }
            }
        });
    }

    /** Sends the uploaded keys for this school; they await approval. */
    private void upLoadPicture() {
        // info is non-null here because the upload tap required it.
        new UploadPictureService().uploadpicture(info.getSchoolID(), imglist, new OnResultlistener() {
            @Override
            public void onResult(boolean success, int errorcode, Object data) {
                LoadingUtil.hidding();
                if (success) {
                    TextDialogUtil.showContent(TobinDetailActivity.this, "上传成功，请等待审核\n若审核通过会奖励 20h 阳光");
                } else {
                    Toast.makeText(TobinDetailActivity.this, (String) data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
