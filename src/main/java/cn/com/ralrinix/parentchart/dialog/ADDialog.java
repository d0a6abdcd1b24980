/*
 * Shows an advertisement image as a fragment dialog and, when the image is tapped, opens the
 * screen that the ad's refType and refId point to. Builder creates the dialog and collects the
 * BannersInfo in a Bundle. In build it hands the Bundle to setArguments, which copies the ad into
 * the ad field before the view is created. onCreateView loads the ad picture with Glide. onClick
 * reports WITCH_CANCEL to the listener for both the close button and the image, so listeners can't
 * tell the two apart by code; only an image tap goes on to run bannerClickResult.
 */
package cn.com.ralrinix.parentchart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ActivitiesDetailActivity;
import cn.com.ralrinix.parentchart.activity.ArticleDetailActivity;
import cn.com.ralrinix.parentchart.activity.CoursepackageActivity;
import cn.com.ralrinix.parentchart.activity.InternationalSchoolActivity;
import cn.com.ralrinix.parentchart.activity.LiveDetailActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.ProductActivity;
import cn.com.ralrinix.parentchart.activity.Renxiaomiactivity;
import cn.com.ralrinix.parentchart.activity.SchoolDetailActivity;
import cn.com.ralrinix.parentchart.activity.TobinDetailActivity;
import cn.com.ralrinix.parentchart.activity.TopicActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.activity.YouShengxiaoWebViewActivity;
import cn.com.ralrinix.parentchart.bean.BannersInfo;
import cn.com.ralrinix.parentchart.bean.ServiceWrapConfig;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.BTPreferencesServiceWrapinfo;

import com.bumptech.glide.Glide;
import com.edison.share_sdk.MiniProgramUtil;
import com.obravex.common.dialog.BaseFragmentDialog;
import com.obravex.common.glide.AdapterImageViewTarget;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.utils.ScreenUtil;

public class ADDialog extends BaseFragmentDialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    public static final String EXTRA_AD = "ad";
    /**
     * This event code goes to the listener on every click dismissal, whether the user closed the
     * dialog or tapped the ad. CallDialog uses 1 for its own cancel code, so compare against the
     * constant of the dialog being listened to.
     */
    public static final short WITCH_CANCEL = 2;

    /**
     * Set only from the arguments bundle. It stays null when no ad was given, and then no image is
     * loaded.
     */
    private BannersInfo ad;

    /**
     * Parses the ad when the arguments are attached, so it is ready by the time onCreateView runs.
     * A bundle without the "ad" key leaves the field unchanged.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        if (args.containsKey(EXTRA_AD)) {
            ad = (BannersInfo) args.getSerializable(EXTRA_AD);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Registers this fragment as the dialog's key listener, so key presses in the dialog reach
        // its onKey.
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the XML root aren't resolved against
        // any container.
        View view = inflater.inflate(R.layout.dialog_home_ad, null);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        ImageView ivAD = (ImageView) view.findViewById(R.id.img_ad);
        ivAD.setOnClickListener(this);
        if (ad != null) {
            // Decodes the picture as a bitmap and passes it to AdapterImageViewTarget along with
            // 294 dp converted to pixels.
            Glide.with(this)
                    .load(ad.getPicUrl()).asBitmap()
                    .into(new AdapterImageViewTarget(ivAD, ScreenUtil.dip2px(294)));
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                if (mListener != null) {
                    mListener.update(WITCH_CANCEL, null);
                }
                // dismissAllowingStateLoss avoids an exception if the click arrives after the host
                // has saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.img_ad:
                if (mListener != null) {
                    mListener.update(WITCH_CANCEL, null);
                }
                // Navigation runs before dismissal, while the fragment is still attached and
                // getContext() still returns its host.
                bannerClickResult(ad);
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Dispatches on refType, with each value starting its own screen and passing refId or refH5Url
     * as the extra that screen needs. Types 5 and 6 both open WebViewActivity with the H5 URL, 7
     * and 8 pass refId as productId, and 10 to 12 pass it as SchoolID. Type 3 and any value not
     * listed do nothing. Branches that go through ActivityJump cast getContext() to Activity, so
     * the host must be an Activity.
     */
    private void bannerClickResult(BannersInfo sUnitItemBean) {
        if (sUnitItemBean.getRefType() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("articleID", sUnitItemBean.getRefId());
            ActivityJump.jumpActivity((Activity) getContext(), ArticleDetailActivity.class, bundle);
        } else if (sUnitItemBean.getRefType() == 1) {
            TopicActivity.startMe(getContext(), sUnitItemBean.getRefId(), false);
        } else if (sUnitItemBean.getRefType() == 2) {
            // Opens the H5 URL only when refId is non-null and the URL is non-empty. For example,
            // refId "a1" with an empty URL falls to the else branch and opens
            // ActivitiesDetailActivity with activityID "a1".
            if (sUnitItemBean.getRefId() != null && sUnitItemBean.getRefH5Url() != null
                    && !TextUtils.isEmpty(sUnitItemBean.getRefH5Url())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", sUnitItemBean.getRefH5Url());
                ActivityJump.jumpActivity((Activity) getContext(), WebViewActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("activityID", sUnitItemBean.getRefId());
                ActivityJump.jumpActivity((Activity) getContext(), ActivitiesDetailActivity.class, bundle);
            }
        } else if (sUnitItemBean.getRefType() == 3) {
            // type 3 has no action
        } else if (sUnitItemBean.getRefType() == 4) {
            // Users with no user object or no user id go to LoginActivity instead of
            // Renxiaomiactivity.
            if (BTPreferences.getInstance(getContext()).getmUser() == null
                    || BTPreferences.getInstance(getContext()).getmUser().getUserId() == null) {
                ActivityJump.jumpActivity((Activity) getContext(), LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("topicID", sUnitItemBean.getRefId());
                ActivityJump.jumpActivity((Activity) getContext(), Renxiaomiactivity.class, bundle);
            }
        } else if (sUnitItemBean.getRefType() == 5) {
            Bundle bundle = new Bundle();
            bundle.putString("url", sUnitItemBean.getRefH5Url());
            ActivityJump.jumpActivity((Activity) getContext(), WebViewActivity.class, bundle);
        } else if (sUnitItemBean.getRefType() == 6) {
            Bundle bundle = new Bundle();
            bundle.putString("url", sUnitItemBean.getRefH5Url());
            ActivityJump.jumpActivity((Activity) getContext(), WebViewActivity.class, bundle);
        } else if (sUnitItemBean.getRefType() == 7) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", sUnitItemBean.getRefId());
            ActivityJump.jumpActivity((Activity) getContext(), ProductActivity.class, bundle);
        } else if (sUnitItemBean.getRefType() == 8) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", sUnitItemBean.getRefId());
            ActivityJump.jumpActivity((Activity) getContext(), CoursepackageActivity.class, bundle);
        } else if (sUnitItemBean.getRefType() == 9) {
            ActivityJump.jumpActivity((Activity) getContext(), LoginActivity.class);

        } else if (sUnitItemBean.getRefType() == 10) {
            Bundle bundle = new Bundle();
            bundle.putString("SchoolID", sUnitItemBean.getRefId());
            ActivityJump.jumpActivity((Activity) getContext(), SchoolDetailActivity.class, bundle);
        } else if (sUnitItemBean.getRefType() == 11) {
            Bundle bundle = new Bundle();
            bundle.putString("SchoolID", sUnitItemBean.getRefId());
            ActivityJump.jumpActivity((Activity) getContext(), TobinDetailActivity.class, bundle);
        } else if (sUnitItemBean.getRefType() == 12) {
            Bundle bundle = new Bundle();
            bundle.putString("SchoolID", sUnitItemBean.getRefId());
            ActivityJump.jumpActivity((Activity) getContext(), InternationalSchoolActivity.class, bundle);
        } else if (sUnitItemBean.getRefType() == 13) {
            // The content and landing URLs go into the shared BTPreferencesServiceWrapinfo store,
            // because the activity is started with no bundle.
            ServiceWrapConfig info = new ServiceWrapConfig();
            info.setServiceWrapContentUrl(sUnitItemBean.getRefH5Url());
            info.setServiceWrapLandingUrl(sUnitItemBean.getLandingUrl());
            BTPreferencesServiceWrapinfo.getInstance(getContext()).setInfo(info);
            ActivityJump.jumpActivity((Activity) getContext(), YouShengxiaoWebViewActivity.class);
        } else if (sUnitItemBean.getRefType() == 14) {
            LiveDetailActivity.startMe(getContext(), sUnitItemBean.getRefId());
        } else if (sUnitItemBean.getRefType() == 20) {
            // Passes refId and then refH5Url to MiniProgramUtil.openMiniProgram.
            MiniProgramUtil.openMiniProgram(getContext(),sUnitItemBean.getRefId(),sUnitItemBean.getRefH5Url());
        }
    }

    /**
     * Calls must end with build, which both attaches the collected arguments and shows the dialog.
     * The ad has to be set before build, while the listener is put onto the dialog at once.
     */
    public static class Builder {
        private FragmentManager fm;
        private ADDialog dialog;
        private Bundle bundle;

        public Builder(FragmentManager fm) {
            dialog = new ADDialog();
            bundle = new Bundle();
            this.fm = fm;
        }

        public Builder setAD(BannersInfo ad) {
            bundle.putSerializable(ADDialog.EXTRA_AD, ad);
            return this;
        }

        public Builder setOnButtonClickListener(IUIEventListener listener) {
            dialog.setListener(listener);
            return this;
        }

        public ADDialog build() {
            dialog.setArguments(bundle);
            dialog.show(fm);
            return dialog;
        }
    }
}
