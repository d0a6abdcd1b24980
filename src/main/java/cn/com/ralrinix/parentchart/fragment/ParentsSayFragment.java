/*
 * Shows question tags as scrollable tabs over a ViewPager, and switches to a recruitment banner
 * when the server sends an image URL. onInit registers for EventBus events, sets up the tab
 * indicator and calls ChangeState, which shows the loading view and calls getData. The request
 * callback stores tablist and both URLs, then loadView builds the pages and tab views and hides
 * the loading view. A "changeCity" event runs the same load again. TagName holds the selected
 * tab's name and is shared by the tab listener, onClick and onActivityResult.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.NewChooseTagActivity;
import cn.com.ralrinix.parentchart.activity.NewSearchActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.adapter.ParentsSayAdapter;
import cn.com.ralrinix.parentchart.answer.AnswerQuestionActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.RequectCode;
import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.common.framework.AbsPureFragment;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.GetATagService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.IUIEventListener;
import com.obravex.common.tablayout.normal.DachshundTabLayout;
import com.obravex.common.tablayout.normal.indicators.BitmapMoveIndicator;
import com.obravex.common.utils.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParentsSayFragment extends AbsPureFragment {

    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tabLayout)
    DachshundTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.text_jiazhangshuo)
    TextView textJiazhangshuo;
    @Bind(R.id.text_wenjiazhang)
    TextView textWenjiazhang;
    @Bind(R.id.img_ask)
    ImageView imgAsk;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_main)
    ImageView imgMain;
    @Bind(R.id.rl_web)
    RelativeLayout rlWeb;

    /**
     * Starts empty and is replaced by the server's list; index i matches tab i and page i of the
     * ViewPager.
     */
    private List<TagInfo> tablist = new ArrayList<>();

    /**
     * Name of the selected tab; it stays null until a load returns at least one tag.
     */
    private String TagName;
    /**
     * Both come from the server response: the image URL chooses the banner layout and the H5 URL
     * is opened when the banner is tapped.
     */
    private String userRecruitH5Url, userRecruitImgUrl;

    /**
     * Fetches the tag list for the "Question/GetQuestionTagList" path and fills the fields from
     * the result map.
     */
    private void getData() {
        new GetATagService("Question/GetQuestionTagList").GetTag(new OnResultlistener() {
            @Override
            public void onResult(boolean success, int code, Object ret) {
                // rlTitle is null once the views are unbound, so a response that arrives after
                // that is dropped before any view is touched.
                if (rlTitle == null) return;
                if (success) {
                    Map map = (Map) ret;
                    // Raw casts: the "list" entry is expected to hold TagInfo items, since
                    // loadView and the tab listener call getTagName on them.
                    tablist = (List) map.get("list");
                    userRecruitH5Url = (String) map.get("userRecruitH5Url");
                    userRecruitImgUrl = (String) map.get("userRecruitImgUrl");
                    loadView();
                } else {
                    // On failure, the loading is closed and ret is shown as the toast message.
                    LoadingUtil.hidding();
                    Toast.makeText(getActivity(),(String) ret, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Chooses the banner or the tab layout, then fills the ViewPager and styles each tab. It runs
     * only from the success path of getData.
     */
    private void loadView(){
        // A non-empty image URL hides the title bar and content and shows rlWeb with the image.
        // The pager and tabs are still built below in both cases.
        if (userRecruitImgUrl!=null && !TextUtils.isEmpty(userRecruitImgUrl)){
            rlTitle.setVisibility(View.GONE);
            rlContent.setVisibility(View.GONE);
            rlWeb.setVisibility(View.VISIBLE);
            Glide.with(App.instance).load(userRecruitImgUrl).into(imgMain);
        }else {
            rlTitle.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.VISIBLE);
            rlWeb.setVisibility(View.GONE);
        }

        // The adapter receives the same list, so its page count equals tablist.size().
        viewpager.setAdapter(new ParentsSayAdapter(getChildFragmentManager(), tablist, 1));
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) inside the loop is
        // the tab for tablist.get(i).
        tabLayout.setupWithViewPager(viewpager);
        for (int i = 0; i < tablist.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.activity_coupontab);

            // Tab 0 starts selected: black, bold, 16. The rest are color2A, normal, 15. These
            // match the styles the listener below applies.
            if (i == 0) {
                TagName = tablist.get(i).getTagName();
                tabAt.getCustomView().findViewById(R.id.tabText).setSelected(true);
                ((TextView) tabAt.getCustomView().findViewById(R.id.tabText)).setTextColor(getResources().getColor(R.color.black));
                ((TextView) tabAt.getCustomView().findViewById(R.id.tabText)).setTextSize(16);
                ((TextView) tabAt.getCustomView().findViewById(R.id.tabText)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                ((TextView) tabAt.getCustomView().findViewById(R.id.tabText)).setTextColor(getResources().getColor(R.color.color2A));
                ((TextView) tabAt.getCustomView().findViewById(R.id.tabText)).setTextSize(15);
                ((TextView) tabAt.getCustomView().findViewById(R.id.tabText)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            ((TextView) tabAt.getCustomView().findViewById(R.id.tabText)).setText(tablist.get(i).getTagName());
        }
        // This listener replaces the default one, so onTabSelected also has to move the ViewPager
        // itself.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without the custom view have no tabText to restyle and are skipped.
                if (tab.getCustomView() == null) {
                    return;
                }
                viewpager.setCurrentItem(tab.getPosition());
                TagName = tablist.get(tab.getPosition()).getTagName();
                TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.tabText);
                tabText.setTextColor(getResources().getColor(R.color.black));
                tabText.setTextSize(16);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.tabText);
                tabText.setTextColor(getResources().getColor(R.color.color2A));
                tabText.setTextSize(15);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The loading view is hidden here on success, or in getData's failure branch.
        LoadingUtil.hidding();
    }

    @Override
    protected int getBody() {
        // Layout resource the base fragment inflates for this screen.
        return R.layout.frag_parentssay;
    }

    @Override
    protected boolean isUseButterKnife() {
        return true;
    }

    @Override
    public void setUIListener(IUIEventListener listener) {

    }

    @Override
    public void onClose() {

    }

    //切换城市后重新加载
    public void onEventMainThread(AnyEventBus anyEventBus) {
        String discribe = anyEventBus.getDiscribe();
        // Events can arrive while the fragment has no activity; the reload needs one for the
        // loading view.
        if (getActivity() == null) return;
        if (discribe.equals("changeCity")) {
            ChangeState();
        }
    }


    @Override
    public void onInit() {

        // Registered here and removed in onDestroy, so city changes trigger a reload for as long
        // as the fragment lives.
        EventBus.getDefault().register(this);
        BitmapMoveIndicator bitmapMoveIndicator = new BitmapMoveIndicator(tabLayout);
        // The indicator bitmap sits 7 dp above the bottom of the tab bar, converted to pixels.
        bitmapMoveIndicator.setBottomMargin(ScreenUtil.dip2px(7));
        tabLayout.setAnimatedIndicator(bitmapMoveIndicator);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Initial load: same path as a city change.
        ChangeState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.text_jiazhangshuo, R.id.text_wenjiazhang, R.id.img_ask, R.id.img_search,R.id.rl_web,R.id.img_selecttag})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_ask:
                ActivityJump.jumpActivity(getActivity(), AnswerQuestionActivity.class);
                break;
            case R.id.img_search:
                ActivityJump.jumpActivity(getActivity(), NewSearchActivity.class);
                break;
            case R.id.img_selecttag:
                // Passes the current tag name and the whole list to the chooser, which reports a
                // tab index back through onActivityResult.
                Intent intent = new Intent(getActivity(), NewChooseTagActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tagName",TagName);
                bundle.putSerializable("list",(Serializable)tablist);
                intent.putExtras(bundle);
                startActivityForResult(intent, RequectCode.PARENTSSAYFRAGMENT);
                // Only an enter animation is given; 0 keeps the exit without an animation.
                getActivity().overridePendingTransition(R.anim.activtiy_in, 0);
                break;
            case R.id.rl_web:
                Bundle bundle1 = new Bundle();
                // The city is appended as a query: if userRecruitH5Url is "a/b" and the city is
                // "C", the URL is "a/b?city=C".
                bundle1.putString("url", userRecruitH5Url+"?city="+ CommonPreference.getCity());
                ActivityJump.jumpActivity(getActivity(), WebViewActivity.class, bundle1);
                break;
        }
    }

    /**
     * Shows the loading view and resets the ask icon before requesting; the loading view is hidden
     * only when the request callback runs.
     */
    private void ChangeState() {
        LoadingUtil.showLoading(getActivity());
        imgAsk.setImageResource(R.mipmap.newask);
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the result code this screen treats as a chosen tag; "id" is read as an index into
        // tablist, defaulting to 0.
        if (RequectCode.PARENTSSAYFRAGMENT == requestCode && resultCode == 100) {
            int intExtra = data.getExtras().getInt("id", 0);
            TagName = tablist.get(intExtra).getTagName();
            // Selecting the tab runs onTabSelected, which moves the ViewPager to that page and
            // restyles the tab.
            tabLayout.getTabAt(intExtra).select();
        }
    }
}
