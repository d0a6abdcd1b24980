/*
 * Shows a tabbed pager of menu pages loaded from PreferredMenuService, with a gift box button and
 * a one-time swipe guide. onInit hides the gift box and calls getData; a successful reply stores
 * the menu list, then initView sizes the tab strip, builds PagerAdapter over the list and links it
 * to the tabs, and showGuideView may overlay the guide. menuModelList is shared by the adapter,
 * the tab listener, the click handler and onActivityResult, and the listeners guard against it
 * still being null. isRequestSuccess and mContext decide whether showing the fragment again
 * retries the request.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.bean.PreferredMenuModel;
import cn.com.ralrinix.parentchart.common.framework.AbsPureFragment;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.PreferredMenuService;

import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.tablayout.BaseTabLayout;
import com.obravex.common.tablayout.scale.DachshundTabLayout;
import com.obravex.common.utils.ScreenUtil;

import java.io.Serializable;
import java.util.List;

public class PreferredFragment extends AbsPureFragment implements BaseTabLayout.OnTabSelectedListener {

    @Bind(R.id.tabLayout_preferred)
    DachshundTabLayout tabLayoutPreferred;
    @Bind(R.id.vp_preferred)
    ViewPager vpPreferred;
    @Bind(R.id.img_gift_box)
    ImageView imgGiftBox;
    @Bind(R.id.fm_guide)
    FrameLayout fmGuide;
    @Bind(R.id.rl_guide)
    RelativeLayout rlGuide;
    @Bind(R.id.img_hand)
    ImageView imgHand;
    /**
     * Set in onAttach and cleared in onDestroy; onHiddenChanged uses it only as a sign that the
     * fragment is still attached.
     */
    private Context mContext;

    /**
     * These dp values feed both the width estimate in initView and the text sizes set on the tab
     * layout, so changing one changes both.
     */
    private final int TAB_MAX_TEXTSIZE = 22;//选中tab的字号(dp)
    private final int TAB_MIN_TEXTSIZE = 20;//未选中tab的字号(dp)
    private final int TAB_PADDING = 10;//每个tab的padding(dp)

    private PagerAdapter mAdapter;
    private List<PreferredMenuModel> menuModelList;
    /**
     * Becomes true after the first successful reply and is never reset, so later unhides do not
     * reload.
     */
    private boolean isRequestSuccess;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void setUIListener(IUIEventListener listener) {

    }

    @Override
    protected int getBody() {
        return R.layout.fm_preferrend;
    }


    @Override
    protected boolean isUseButterKnife() {
        return true;
    }

    @Override
    public void onInit() {
        // The gift box stays hidden until initView knows whether the first page has a present box
        // URL.
        imgGiftBox.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Retries the load each time the fragment is shown again while it is attached and no
        // request has succeeded yet, so a failed load is retried on the next show.
        if (!hidden && mContext != null && !isRequestSuccess) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    private void getData() {
        // The loading indicator is hidden at the top of the callback, before the activity check,
        // so it is cleared even when the result is dropped.
        LoadingUtil.showLoading(this);
        new PreferredMenuService().getMenuData(new OnResultListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResult(boolean isSuccess, int errCode, Object o) {
                LoadingUtil.hidding();
                // A reply that arrives after the fragment left its activity or after its views
                // were unbound is ignored, and isRequestSuccess then stays false.
                if (getActivity() == null || tabLayoutPreferred == null) {
                    return;
                }
                if (isSuccess) {
                    isRequestSuccess = true;
                    // The result is cast without a check, so on success the service has to pass a
                    // List of PreferredMenuModel.
                    menuModelList = (List<PreferredMenuModel>) o;
                    initView();
                    showGuideView();
                } else {
                    // String.valueOf turns the failure object into the toast text, so a null
                    // message shows as "null".
                    Toast.makeText(getContext(), String.valueOf(o), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initView() {
        //根据标题长度动态设置tabLayout宽度
        int maxLength = 0;
        int len = 0;
        // With an empty list every term below is zero and the tab layout gets width 0.
        int size = menuModelList.size();
        for (int i = 0; i < size; i++) {
            int length = menuModelList.get(i).getConfigName().length();
            if (length > maxLength) {
                maxLength = length;
            }
            len = len + length;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabLayoutPreferred.getLayoutParams();
        // This evaluates to len, the total character count of all titles.
        int width = len - maxLength + maxLength;
        // Each title character is counted at the selected or unselected font size, plus padding
        // and 1 dp per tab. For titles of 2 and 3 characters, maxLength is 3 and width is 5,
        // giving 22·3 + 20·2 + 10·2 + 1·2 = 128 dp, each term converted to px separately.
        int tabWidth = ScreenUtil.dip2px(TAB_MAX_TEXTSIZE) * maxLength + ScreenUtil.dip2px(TAB_MIN_TEXTSIZE) * (width - maxLength) + ScreenUtil.dip2px(TAB_PADDING) * size + ScreenUtil.dip2px(1) * size;
        // Fresh params are made only when the view has none; the cast above assumes the tab layout
        // sits in a RelativeLayout.
        if (params == null) {
            params = new RelativeLayout.LayoutParams(tabWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        params.width = tabWidth;
        tabLayoutPreferred.setLayoutParams(params);
        //tablayout end
        vpPreferred.setOffscreenPageLimit(menuModelList.size());
        // The adapter has to be built after menuModelList is set, because its page array is sized
        // from getCount when the adapter is constructed.
        vpPreferred.setAdapter(mAdapter = new PagerAdapter(getChildFragmentManager()));

        tabLayoutPreferred.setSelectedBoldTextView(true);
        tabLayoutPreferred.setMinTabViewTextSize(ScreenUtil.dip2px(TAB_MIN_TEXTSIZE));
        tabLayoutPreferred.setMaxTabViewTextSize(ScreenUtil.dip2px(TAB_MAX_TEXTSIZE));
        tabLayoutPreferred.setupWithViewPager(vpPreferred);
        tabLayoutPreferred.addOnTabSelectedListener(this);

        // The initial gift box state follows page 0, the pager's starting page; later changes come
        // from onTabSelected.
        if (menuModelList != null && menuModelList.size() > 0 && !TextUtils.isEmpty(menuModelList.get(0).getPresentBoxUrl())) {
            imgGiftBox.setVisibility(View.VISIBLE);
        } else {
            imgGiftBox.setVisibility(View.GONE);
        }
    }

    private void showGuideView() {
        // Runs only while the stored flag says the guide has not yet been dismissed.
        if (CommonPreference.isShowPreferredGuide()) {
            rlGuide.setVisibility(View.VISIBLE);
            // The listener returns true for every event, so views beneath the guide get no touches
            // while it is shown.
            rlGuide.setOnTouchListener(new View.OnTouchListener() {
                private float startX;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = motionEvent.getX();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // A leftward drag of more than 60 px from the press point hides the
                            // guide and saves it as dismissed; pressing at x=300 and moving to
                            // x=230 gives 70, which is enough.
                            if (startX - motionEvent.getX() > 60) {
                                rlGuide.setVisibility(View.GONE);
                                CommonPreference.savePreferredGuideState(false);
                                return true;
                            }
                            break;
                    }
                    return true;
                }
            });
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlGuide.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            // Places the guide 2 dp below the tab strip and indents its content to the strip's
            // left edge, using the strip's current bounds; the cast assumes the guide's parent is
            // a FrameLayout.
            layoutParams.topMargin = tabLayoutPreferred.getBottom() + ScreenUtil.dip2px(2);
            rlGuide.setLayoutParams(layoutParams);
            rlGuide.setPadding(tabLayoutPreferred.getLeft(), 0, 0, 0);
            // The hand slides from -12 to +12 px and back every 800 ms, restarting with no end set
            // here.
            ObjectAnimator animator = ObjectAnimator.ofFloat(imgHand, "translationX", -12, 12, -12);
            animator.setDuration(800);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.RESTART);
            animator.start();
        }
    }

    @Override
    public void onTabSelected(BaseTabLayout.Tab tab) {
        // When fmGuide is visible, any tab change also dismisses the swipe guide and saves that
        // state.
        if (fmGuide.getVisibility() == View.VISIBLE) {
            rlGuide.setVisibility(View.GONE);
            CommonPreference.savePreferredGuideState(false);
        }
        // The size check keeps a tab position past the list end from throwing; such a tab hides
        // the gift box.
        if (menuModelList != null && menuModelList.size() > tab.getPosition() && !TextUtils.isEmpty(menuModelList.get(tab.getPosition()).getPresentBoxUrl())) {
            imgGiftBox.setVisibility(View.VISIBLE);
        } else {
            imgGiftBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(BaseTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(BaseTabLayout.Tab tab) {

    }

    @OnClick({R.id.img_gift_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_gift_box:
                // Opens the current page's present box URL in WebViewActivity under the key "url";
                // the checks skip the jump when the list is missing or the pager index is past its
                // end.
                if (menuModelList != null && vpPreferred != null && menuModelList.size() > vpPreferred.getCurrentItem()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", menuModelList.get(vpPreferred.getCurrentItem()).getPresentBoxUrl());
                    ActivityJump.jumpActivity(getActivity(), WebViewActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getItem returns the cached fragment for that position when one exists, so the result
        // goes to the current page's fragment.
        if (mAdapter != null)
            mAdapter.getItem(vpPreferred.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Supplies one PreferredChildFragment per menu entry, titled by that entry's config name.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Sized by getCount when the adapter is built, so it has as many slots as menuModelList
         * had then; a position beyond that would throw.
         */
        Fragment[] fragments = new Fragment[getCount()];

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return menuModelList == null ? 0 : menuModelList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return menuModelList.get(position).getConfigName();
        }

        @Override
        public Fragment getItem(int position) {
            // Each position's fragment is created once and reused; the new one gets its menu model
            // under the key "config", so the model has to be Serializable at runtime.
            if (fragments[position] != null) {
                return fragments[position];
            }
            fragments[position] = new PreferredChildFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("config", (Serializable) menuModelList.get(position));
            fragments[position].setArguments(bundle);
            return fragments[position];
        }
    }

}
