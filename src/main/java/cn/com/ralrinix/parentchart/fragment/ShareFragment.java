/*
 * Shows a popup that shares a ShareModel to the WEIXIN_CIRCLE or WEIXIN platform through the share
 * library's ShareAction. show replaces the given container with a new fragment whose arguments
 * carry the model, and setArguments reads it back into shareModel. A tap on a target builds a
 * web-page share (type 11) or an image share (type 10), then starts the hide animation. The share
 * callbacks send success, error or cancel codes to the listener when one is set, and otherwise
 * show a matching string resource as a toast.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.ShareModel;
import cn.com.ralrinix.parentchart.common.framework.AbsPopupWindowFragment;

import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.utils.CommonUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareFragment extends AbsPopupWindowFragment implements View.OnClickListener, UMShareListener {

    public static final String EXTRA_SHARE_MODEL = "share";
    /**
     * These codes are sent through listener.update with a null payload.
     */
    public static final short CODE_SHARE_SUCCESS = 1;
    public static final short CODE_SHARE_ERROR = 2;
    public static final short CODE_SHARE_CANCEL = 3;
    private ShareModel shareModel;

    /**
     * The listener is set right after the transaction is committed. The commit runs later on the
     * main thread, so the listener is in place before any share callback can fire.
     */
    public static ShareFragment show(FragmentManager fm, int resId, ShareModel shareModel, IUIEventListener listener) {
        ShareFragment shareFragment = show(fm, resId, shareModel);
        shareFragment.setUIListener(listener);
        return shareFragment;
    }


    public static ShareFragment show(FragmentManager fm, int resId, ShareModel shareModel) {
        FragmentTransaction transaction = fm.beginTransaction();
        ShareFragment shareFragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_SHARE_MODEL, shareModel);
        shareFragment.setArguments(bundle);
        transaction.replace(resId, shareFragment);
        // Allowing state loss lets show be called after the activity has saved its state, but the
        // popup may then be missing after a restore.
        transaction.commitAllowingStateLoss();
        return shareFragment;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Reading the model here makes shareModel available as soon as show sets the arguments,
        // before any view is built.
        shareModel = bundle.getParcelable(EXTRA_SHARE_MODEL);
    }

    @Override
    public void setUIListener(IUIEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected View setPopupBoxView() {

        View popView = View.inflate(getContext(), R.layout.popu_share, null);
        popView.findViewById(R.id.ll_friendquan).setOnClickListener(this);
        popView.findViewById(R.id.ll_friend).setOnClickListener(this);
        popView.findViewById(R.id.text_cancle).setOnClickListener(this);
        return popView;
    }

    @Override
    public void onClick(View v) {
        UMWeb web;
        switch (v.getId()) {
            case R.id.text_cancle:
                viewHideAnim();
                break;
            case R.id.ll_friendquan:
                // 11: web page share, 10: image share
                if (shareModel.getShareType() == 11) {
                    web = getShareWebParams();
                    new ShareAction(getActivity()).withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(this).share();
                } else if (shareModel.getShareType() == 10) {
                    UMImage image = getShareImageParams();
                    new ShareAction(getActivity()).withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(this).share();
                } else {
                    Toast.makeText(getActivity(), "无法确认分享类型", Toast.LENGTH_SHORT).show();
                }
                // The popup hides whether or not sharing started. The share's outcome arrives
                // later through onResult, onError or onCancel on this fragment.
                viewHideAnim();
                break;
            case R.id.ll_friend:
                // Same type choice as the moments target above, sent to the WEIXIN platform
                // instead.
                if (shareModel.getShareType() == 11) {
                    web = getShareWebParams();
                    new ShareAction(getActivity()).withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(this).share();
                } else if (shareModel.getShareType() == 10) {
                    UMImage image = getShareImageParams();
                    new ShareAction(getActivity()).withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(this).share();
                } else {
                    Toast.makeText(getActivity(), "无法确认分享类型", Toast.LENGTH_SHORT).show();
                }
                viewHideAnim();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setBackgroundViewColor() {
        return R.color.popup_window_bg_color;
    }

    @Override
    public void onClose() {

    }

    private UMWeb getShareWebParams() {
        // The web share carries the URL, title and summary, and its thumbnail is built from the
        // same image URL that image shares use.
        UMWeb web = new UMWeb(shareModel.getShareUrl());
        web.setTitle(shareModel.getTitle());//标题
        web.setDescription(shareModel.getSummary());//描述
        web.setThumb(getShareImageParams());
        return web;
    }

    private UMImage getShareImageParams() {
        // Builds the image from the model's image URL string, using the activity as context.
        return new UMImage(getActivity(), shareModel.getImgUrl());
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Only one path runs: a listener, when set, takes the place of the toast.
        if (listener != null) {
            listener.update(CODE_SHARE_SUCCESS, null);
        } else {
            Toast.makeText(getContext(), CommonUtil.getString(getContext(), R.string.share_success), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (listener != null) {
            listener.update(CODE_SHARE_ERROR, null);
        } else {
            Toast.makeText(getContext(), CommonUtil.getString(getContext(), R.string.share_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (listener != null) {
            listener.update(CODE_SHARE_CANCEL, null);
        } else {
            Toast.makeText(getContext(), CommonUtil.getString(getContext(), R.string.share_cancel), Toast.LENGTH_SHORT).show();
        }
    }
}
