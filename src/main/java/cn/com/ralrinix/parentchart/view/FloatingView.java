/*
 * Floating player window with a round avatar and a hint image. The hint disappears on the first
 * touch and stays hidden afterwards through a stored preference. show adds the inflated layout
 * once, places the window near the bottom left and delegates to the base class; dismiss hides it
 * again. setImageResource loads the avatar with Glide and refreshes the window, and the rotate
 * methods hand the avatar to the base class.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 语音播放时悬浮窗口
 */
public class FloatingView extends BaseFloatingView {

    private RoundImageView roundImageView; //头像
    private boolean isShowAlert;
    private View rootView;
    private ImageView alertImageView;
    private Context mContext;

    public FloatingView(Context context) {
        super(context);
        mContext = context;
        isShowAlert = CommonPreference.getFloatingViewAlertState();
        initView(context);
    }

    private void initView(Context context) {
        rootView = View.inflate(context, R.layout.view_player, null);
        //初始化头像
        roundImageView = (RoundImageView) rootView.findViewById(R.id.round_img_player);
        alertImageView = (ImageView) rootView.findViewById(R.id.img_scroll_alert);
        // The hint starts hidden if the stored state says it was already dismissed.
        if (isShowAlert) alertImageView.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs only on the first touch; later touches go straight to the base handler.
        if (!isShowAlert) {
            isShowAlert = true;
            alertImageView.setVisibility(View.GONE);
            CommonPreference.saveFloatingViewAlertState();
            // The window layout is refreshed so the changed content is applied, but only when the
            // inherited window manager and params exist.
            if (mWindowManager != null && layoutParams != null)
                mWindowManager.updateViewLayout(FloatingView.this, layoutParams);
        }
        return super.onTouchEvent(event);
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: at density 3.0, 16dp gives 48.5, which truncates
        // to 48.
        return (int) (dipValue * scale + 0.5f);
    }

    public boolean show() {
        //添加到悬浮窗
        if (rootView.getParent() == null) {
            //设置布局显示参数
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            addView(rootView, params);
        }
        Point point = new Point();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(point);
        int height = point.y;
        layoutParamX = dip2px(mContext,16);
        // x is 16dp from the left; y is a raw pixel offset of 500 above the screen height.
        layoutParamY = height - 500;
        super.showView(FloatingView.this);
        return true;
    }

    public void dismiss() {
        super.hideView();
    }

    public void setImageResource(String resourceId) {
        if (roundImageView != null) {

            // The image is loaded as a bitmap, with the default avatar shown as placeholder and on
            // error. The result is set directly, then the window is updated to fit.
            Glide.with(mContext.getApplicationContext()).load(resourceId).asBitmap()
                    .placeholder(R.mipmap.default_people)
                    .error(R.mipmap.default_people)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            roundImageView.setImageBitmap(resource);
                            if (mWindowManager != null && layoutParams != null)
                                mWindowManager.updateViewLayout(FloatingView.this, layoutParams);
                        }
                    });
        }
    }
    public void startRotate() {
        if (roundImageView != null) {
            super.startRotate(roundImageView);
        }
    }

    public void pauseRotate() {
        if (roundImageView != null){
            super.pauseRotate(roundImageView);
        }
    }

}
