/*
 * Shows a list of ImageInfo as a rounded thumbnail of the first entry with a picture count, an
 * optional 3D badge and an optional video button. The view must be inflated from XML so
 * onFinishInflate binds its children, and then onInit fills them and attaches click handlers.
 * Clicks either open a preview pager through ARouter, open the 3D entry's reference URL in
 * WebViewActivity, or report an upload request to the listener passed to setOnIUIListener.
 */
package cn.com.ralrinix.parentchart.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.ImageInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnNoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情中图片视频的显示
 */

public class SchoolDetailPictureView extends RelativeLayout {


    @Bind(R.id.iv_main)
    ImageView ivMain;
    @Bind(R.id.iv_3d)
    ImageView iv3d;
    @Bind(R.id.tv_picture_number)
    TextView tvPictureNumber;
    @Bind(R.id.rl_look_more_pictures)
    RelativeLayout rlLookMorePictures;
    @Bind(R.id.rl_upload_picture)
    RelativeLayout rlUploadPicture;
    @Bind(R.id.rl_video)
    RelativeLayout rlVideo;
    private IUIEventListener mListener;

    public SchoolDetailPictureView(Context context) {
        super(context);
    }

    public SchoolDetailPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SchoolDetailPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * A null or empty list returns at once, leaving the children and handlers as they were.
     */
    public void onInit(final List<ImageInfo> imageInfoList, final double gpsX, final double gpsY,final String title) {

        if (imageInfoList == null || imageInfoList.size() == 0) {
            return;
        }
        final int size = imageInfoList.size();

        int position3d = -1;
        int positionVideo = -1;
        // Entries with refType 2 set position3d and refType 1 set positionVideo; if several match,
        // the last one wins.
        for (int i = 0; i < size; i++) {
            ImageInfo imageInfo = imageInfoList.get(i);
            if (imageInfo.getRefType() == 2) {
                position3d = i;
            } else if (imageInfo.getRefType() == 1) {
                positionVideo = i;
            }
        }

        final int finalPositionVideo = positionVideo;
        // Leaves one entry out of the count when a refType 2 entry exists; five entries including
        // one such give "4张". Only one is left out, even if several exist.
        tvPictureNumber.setText((position3d != -1 ? size - 1 : size) + "张");
        rlVideo.setVisibility(positionVideo == -1 ? GONE : VISIBLE);
        iv3d.setVisibility(position3d == -1 ? GONE : VISIBLE);


        // The thumbnail always comes from index 0, whatever its type, and uses 8 for the corners.
        Glide.with(App.instance).load(imageInfoList.get(0).getUrl())
                .transform(new GlideRoundCornerTransform(getContext(), 8))
                .into(ivMain);

        final boolean isContain3D = position3d != -1;
        // An empty string when there is no 3D entry; the main-image handler reads it only when
        // isContain3D is true.
        final String url = isContain3D ? imageInfoList.get(position3d).getRefUrl() : "";

        rlVideo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // finalPositionVideo is -1 only when rlVideo was set to GONE above.
                navigation(imageInfoList, finalPositionVideo, true, gpsX, gpsY,title);
            }
        });

        ivMain.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                if (isContain3D) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putBoolean("isShare", true);
                    bundle.putString("title",title);
                    // Requires the view's context to be an Activity, or the cast throws.
                    ActivityJump.jumpActivity((Activity) getContext(), WebViewActivity.class, bundle);
                    return;
                }

                navigation(imageInfoList, 0, false, gpsX, gpsY,title);
            }
        });

        rlLookMorePictures.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                navigation(imageInfoList, 0, false, gpsX, gpsY,title);
            }
        });

        rlUploadPicture.setOnClickListener(new OnNoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                // The listener must be set before this click, as mListener is read without a null
                // check.
                mListener.update((short) 0, null);
            }
        });


    }

    public void setOnIUIListener(IUIEventListener iuiEventListener) {
        this.mListener = iuiEventListener;
    }


    /**
     * The list must really be an ArrayList of Parcelables for the cast; gpsX is sent as latitude
     * and gpsY as longitude.
     */
    private void navigation(List<ImageInfo> imageInfoList, int select, boolean isVideo, double latitude, double longitude,String title) {
        ARouter.getInstance().build("/app/SchoolPreviewPagerActivity")
                .withInt("select", select)
                .withDouble("latitude", latitude)
                .withDouble("longitude", longitude)
                .withString("title", title)
                .withBoolean("isVideo", isVideo)
                .withParcelableArrayList("fileList", (ArrayList<? extends Parcelable>) imageInfoList)
                .navigation();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children are bound only here, so onInit before inflation finishes would find null
        // fields.
        ButterKnife.bind(this);
    }


}
