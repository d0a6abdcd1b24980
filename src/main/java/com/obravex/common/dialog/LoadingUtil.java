/*
 * Static helpers that keep at most one loading indicator of each kind: a LoadingDialog fragment in
 * mLoadingDialog and a plain AlertDialog in dialog. Each show call first hides the previous one of
 * its kind, then creates and stores a new one. The two kinds are tracked apart, so hiding one
 * leaves the other showing.
 */
package com.obravex.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.obravex.common.R;
import com.obravex.common.utils.CommonUtil;

public class LoadingUtil {

    private static LoadingDialog mLoadingDialog;

    private static Dialog dialog;

    public static void showLoading(Context context) {
        // Runs before the argument checks, so even a call that throws or shows nothing tries to
        // clear the earlier dialog.
        hidding();
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        } else if (CommonUtil.isOnMainThread() && context instanceof FragmentActivity){
            mLoadingDialog = new LoadingDialog();
            mLoadingDialog.show(((FragmentActivity) context).getSupportFragmentManager(), LoadingDialog.TAG_LOADING);
        }
    }

    public static void showLoading(Fragment fragment) {
        hidding();
        if (fragment == null) {
            throw new IllegalArgumentException("You cannot start a load on a null fragment");
        } else if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("You cannot start a load on a null activity");
        } else if (CommonUtil.isOnMainThread()){
            mLoadingDialog = new LoadingDialog();
            // The child fragment manager ties the dialog to this fragment rather than to its
            // activity.
            mLoadingDialog.show(fragment.getChildFragmentManager(), LoadingDialog.TAG_LOADING);
        }
    }

    public static void hidding() {
        if (mLoadingDialog != null) {
            // A dialog not yet added, or already removed, has no fragment manager; it is then left
            // in place and still referenced, so a later call tries again.
            if (mLoadingDialog.getFragmentManager() == null
                    ) {
                return;
            }
            mLoadingDialog.dismissAllowingStateLoss();
            mLoadingDialog = null;
        }
    }


    // 系统Dialog加载动画
    public static void showDialogLoading(Context context) {
        // The dialog before is dismissed, unless its screen was destroyed: its window went with it,
        // and dismissing it would throw.
        if (dialog != null && (dialog.getOwnerActivity() == null || !dialog.getOwnerActivity().isDestroyed())) {
            hiddingDialog();
        }
        // 加载布局文件
        View useView = LayoutInflater.from(context).inflate(R.layout.fm_dialog_loading, null);
        //指定动画展示控件
        ImageView imgAnimator = (ImageView) useView.findViewById(R.id.img_01);
        // 开启动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotating);
        // 设置动画时长
        animation.setDuration(800);
        // 执行动画效果
        imgAnimator.startAnimation(animation);
        // 创建AlertDialog对象
        dialog = new AlertDialog.Builder(context).create();
        // The owner activity is recorded only for Activity contexts; the check at the top of this
        // method reads it.
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        // 设置点击Dialog外围的位置是否能失去Dialog，默认是可以的
        dialog.setCanceledOnTouchOutside(false);
        // 显示Dialog
        dialog.show();
        // 显示自定义View
        dialog.getWindow().setContentView(useView);
    }

    // 取消Dialog加载动画
    public static void hiddingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
