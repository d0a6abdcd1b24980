/*
 * Shows an advertisement image in a dialog-style activity opened without animation from either a
 * BannersInfo or a plain image URL. Each showDialog overload puts one extra in the Intent, and
 * onCreate loads the matching picture into the same image view. A static instance lets code
 * elsewhere close the dialog through dismiss(). Every exit path clears instance and finishes
 * without a transition.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.common.framework.SDKOTranslucentBaseActivity;

import com.bumptech.glide.Glide;
import com.obravex.common.glide.AdapterImageViewTarget;
import com.obravex.common.utils.ScreenUtil;

public class HomeADDialogActivity extends SDKOTranslucentBaseActivity implements View.OnClickListener {

    public static final String EVENTBUS_KEY_PAY_SUCCESS = "pay_success";

    private static final String KEY_AD_CONTENT = "ad_content";
    private static final String KEY_IMAGE_URL = "img_url";

    private BannersInfo bannersInfo;
    /**
     * Points at the activity while it is showing so the static dismiss() can close it; cleared on
     * close, back, destroy and dismiss.
     */
    private static HomeADDialogActivity instance;
    private String imgUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dialog_ad);
        instance = this;
        findViewById(R.id.img_ad_close).setOnClickListener(this);
        ImageView imgAdContent = (ImageView) findViewById(R.id.img_ad_content);
        imgAdContent.setOnClickListener(this);
        Intent intent = getIntent();
        // Both extras are checked independently; if both were present, the URL load starts later
        // and targets the same view.
        if (intent.hasExtra(KEY_AD_CONTENT)) {
            bannersInfo = (BannersInfo) intent.getSerializableExtra(KEY_AD_CONTENT);
            if (bannersInfo != null) {
                Glide.with(this)
                        .load(bannersInfo.getPicUrl())
                        .asBitmap()
                        .into(new AdapterImageViewTarget(imgAdContent, ScreenUtil.dip2px(294)));
            }
        }
        if (intent.hasExtra(KEY_IMAGE_URL)) {
            imgUrl = intent.getStringExtra(KEY_IMAGE_URL);
            Glide.with(this)
                    .load(imgUrl)
                    .asBitmap()
                    .into(new AdapterImageViewTarget(imgAdContent, ScreenUtil.dip2px(294)));
        }
    }

    /**
     * Set to true only when the user taps the image of a dialog opened by URL; nothing in this
     * class resets it to false.
     */
    public static boolean isRefresh;

    /**
     * context must be an Activity, or the cast below throws ClassCastException after the activity
     * has already been started.
     */
    public static void showDialog(Context context, BannersInfo bannersInfo) {
        Intent intent = new Intent(context, HomeADDialogActivity.class);
        intent.putExtra(KEY_AD_CONTENT, bannersInfo);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public static void showDialog(Context context, String imgUrl) {
        Intent intent = new Intent(context, HomeADDialogActivity.class);
        intent.putExtra(KEY_IMAGE_URL, imgUrl);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * Safe to call when no dialog is showing. isDestroyed exists only from API 17, so older
     * versions finish unconditionally; instance is cleared in every case.
     */
    public static void dismiss() {
        if (instance != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!instance.isDestroyed()) {
                    instance.finish();
                }
            } else {
                instance.finish();
            }
        }
        instance = null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both the image and the close button close the dialog; the image tap additionally sets
        // isRefresh when the dialog was opened by URL.
        if (id == R.id.img_ad_content) {
            if (getIntent().hasExtra(KEY_IMAGE_URL)) {
                isRefresh = true;
            }
            instance = null;
            HomeADDialogActivity.this.finish();
            HomeADDialogActivity.this.overridePendingTransition(0, 0);
        } else if (id == R.id.img_ad_close) {
            instance = null;

            HomeADDialogActivity.this.finish();
            HomeADDialogActivity.this.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        instance = null;
        HomeADDialogActivity.this.finish();
        HomeADDialogActivity.this.overridePendingTransition(0, 0);
    }

    @Override

     protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
