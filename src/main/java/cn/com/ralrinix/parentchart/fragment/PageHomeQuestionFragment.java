/*
 * Shows the question home page: three entry tiles, a one-line strip of tags, and a paged question
 * list with pull-to-refresh, load-more and paid answers. getData fetches a QuestionCenterInfo into
 * questionInfo and quesalllist, then loadView fills the adapter and loadType builds the tiles and
 * the tag strip. Tag taps, tags chosen in another activity, refresh and load-more all call
 * GetTagedQuestionListService with the shared tagId, tagName, pageIndex and pageSize, then replace
 * or append quesalllist. Scroll callbacks shrink the header, pin a bar and slide the ask button
 * out of view. An item's pay callback leads to an order, a pay dialog, an optional coupon and
 * PayOrderService, and it ends in updataAdapter at the stored position.
 */
package cn.com.ralrinix.parentchart.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.ChooseCouponActivity;
import cn.com.ralrinix.parentchart.activity.ChooseTagActivity;
import cn.com.ralrinix.parentchart.activity.LoginActivity;
import cn.com.ralrinix.parentchart.activity.NewSearchActivity;
import cn.com.ralrinix.parentchart.activity.QuestionDetailActivity;
import cn.com.ralrinix.parentchart.activity.QuestionListActivity;
import cn.com.ralrinix.parentchart.adapter.CopyQuestionAdapterTo;
import cn.com.ralrinix.parentchart.answer.AnswerQuestionActivity;
import com.obravex.common.glide.GlideRoundCornerTransform;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.OrderInfo;
import cn.com.ralrinix.parentchart.bean.PayInfo;
import cn.com.ralrinix.parentchart.bean.QuestionCenterInfo;
import cn.com.ralrinix.parentchart.bean.RequectCode;
import cn.com.ralrinix.parentchart.bean.ResultCode;
import cn.com.ralrinix.parentchart.bean.SchoolQuestionListinfo;
import cn.com.ralrinix.parentchart.bean.SimpleTag;
import cn.com.ralrinix.parentchart.common.ConnectionAudioController;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.util.BTPreferencesIsFirst;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.util.LoginUtil;
import cn.com.ralrinix.parentchart.util.MyPopupWindow;
import cn.com.ralrinix.parentchart.util.wxPayUtil;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullableScrollView;
import cn.com.ralrinix.parentchart.web.service.ApplyCouponService;
import cn.com.ralrinix.parentchart.web.service.CheckOrderPaymentService;
import cn.com.ralrinix.parentchart.web.service.GetQuestionCenterService;
import cn.com.ralrinix.parentchart.web.service.GetTagedQuestionListService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.OrderShareAnswerService;
import cn.com.ralrinix.parentchart.web.service.PayOrderService;

import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.utils.ScreenUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * A single instance receives the refresh, load-more, both scroll callbacks and the adapter's item
 * callback, so every one of them reads and writes the same paging, tag and order fields below.
 */
public class PageHomeQuestionFragment extends Fragment implements PullToRefreshLayout.OnRefreshListener, PullableScrollView.OnScrollListener,PullableScrollView.OnScrollListenerTo, CopyQuestionAdapterTo.onItemClickListener {
    @Bind(R.id.img_01)
    ImageView img01;
    @Bind(R.id.text_title1)
    TextView textTitle1;
    @Bind(R.id.img_02)
    ImageView img02;
    @Bind(R.id.text_title2)
    TextView textTitle2;
    @Bind(R.id.img_03)
    ImageView img03;
    @Bind(R.id.text_title3)
    TextView textTitle3;
    @Bind(R.id.ll_choosetype)
    LinearLayout llChoosetype;
    @Bind(R.id.xcflowlayout)
    XCFlowLayout xcflowlayout;
    @Bind(R.id.text_choose)
    TextView textChoose;
    @Bind(R.id.rl_choose)
    RelativeLayout rlChoose;
    @Bind(R.id.listView)
    NoScrollListView listView;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_loadingcentnt)
    LinearLayout llLoadingcentnt;
    @Bind(R.id.text_title01)
    TextView textTitle01;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.img_line)
    ImageView imgLine;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.ll_title)
    RelativeLayout llTitle;
    @Bind(R.id.img_ask)
    ImageView imgAsk;
    @Bind(R.id.img_tishi)
    ImageView imgTishi;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.scroll)
    PullableScrollView scroll;
    @Bind(R.id.pullup_icon)
    ImageView pullupIcon;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadstate_iv)
    ImageView loadstateIv;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.rl_xuanfu1)
    RelativeLayout rlXuanfu1;
    @Bind(R.id.rl_xuanfu2)
    RelativeLayout rlXuanfu2;
    @Bind(R.id.rl_neixuanfu)
    RelativeLayout rlNeixuanfu;
    @Bind(R.id.text_bottom)
    TextView textBottom;
    @Bind(R.id.rl_tag03)
    RelativeLayout rlTag03;
    @Bind(R.id.rl_tag02)
    RelativeLayout rlTag02;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.rl_tag01)
    RelativeLayout rlTag01;
    @Bind(R.id.img_tag1)
    ImageView imgTag1;
    @Bind(R.id.img_tag2)
    ImageView imgTag2;
    @Bind(R.id.img_tag3)
    ImageView imgTag3;
    @Bind(R.id.error_view_tv)
    TextView errorViewTv;
    @Bind(R.id.error_retry_view)
    TextView errorRetryView;
    @Bind(R.id.error_view)
    RelativeLayout errorView;
    @Bind(R.id.ll_noresult)
    LinearLayout llNoresult;
    /**
     * Preference flag under the key "isFirstShowAskQuestion"; isFirst stays true until the hint
     * fade-out finishes once.
     */
    private BTPreferencesIsFirst btPreferencesIsFirst;
    /**
     * Set only by a successful getData; loadType, the tag strip listener, the chooser launch,
     * rl_choose and the tile clicks all read it, so they depend on that first load having
     * succeeded.
     */
    private QuestionCenterInfo questionInfo;
    /**
     * maxHeight and minHeight are the expanded and collapsed title heights in pixels, measured in
     * the post runnable in initVew; until that runnable runs, both stay 0.
     */
    private int maxHeight;
    private int minHeight;
    /**
     * isReduceAnimation and isExpandAnimation together let the two slides of imgAsk alternate; see
     * onScroll(int, int).
     */
    private boolean isExpandAnimation;//是否为展开动画
    private boolean isReduceAnimation;//是否为缩放动画
    /**
     * centerx and centery are offsets for the title text, written at the end of each
     * measureTextView jump, so the first scroll moves the text by 0.
     */
    private int centerx;
    private int centery;
    private PopupWindow popupWindow;
    /**
     * The list the adapter shows. getData, onRefresh and ChangeData replace it, and onLoadMore
     * appends to it, so positions from item clicks and pay callbacks index into its current
     * contents.
     */
    private List<SchoolQuestionListinfo> quesalllist;
    private CopyQuestionAdapterTo adapter;
    /**
     * tagId and tagName are the current filter sent with every list request; tagId is null after a
     * tap in the tag strip and after rl_choose, and is set only by the tag chooser result.
     */
    private String tagId;
    private String tagName;
    /**
     * Pixel sizes of the large entry tile (width, heigt) and of the two small tiles (width1,
     * heigt1), computed in initVew.
     */
    private int width;
    private int heigt;

    private int width1;
    private int heigt1;
    //分页
    private int pageIndex = 1;
    /**
     * pageIndex is 1-based; each full reload resets it to 1, and onLoadMore increments it before
     * its request.
     */
    private int pageSize = 10;
    private boolean isshowPay;
    /**
     * loadType gives each tag TextView the id i, its index in getListAllTags(), so v.getId() is
     * that index; for example, tapping the third tag sets select to 2 and tagName to that tag's
     * name, and setSelect then reloads page 1 for it.
     */
    View.OnClickListener HotOnlickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            select = v.getId();
            tagName = questionInfo.getListAllTags().get(select).getTagName();
            setSelect();
        }
    };

    /**
     * Index of the highlighted tag in the strip. -1 means a tag was picked in ChooseTagActivity;
     * it is then shown in rlChoose instead of the strip.
     */
    private int select = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's own layout parameters come from the fragment
        // container when the view is attached.
        View view = inflater.inflate(R.layout.pagehomequestion_fragment, null);
        // Binding must come before initVew, which reads bound fields such as rlTag01, refreshView
        // and scroll.
        ButterKnife.bind(this, view);
        // onCreateView can run again while the fragment lives (unregister happens only in
        // onDestroy), and EventBus rejects a second register of the same subscriber, so the check
        // prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initVew();

        return view;
    }

    private void initVew() {
        // The 63dp of horizontal spacing is removed first, and the rest is split 206:106 over 312.
        // If the screen is 1080px and dip2px returns 189, then width = 891*206/312 = 588 and heigt
        // = 588*154/206 = 439; width1 = 891*106/312 = 302 and heigt1 = 302*70/106 = 199, with
        // integer division truncating each step.
        width = (ScreenUtil.getScreenWidth() -DpToPxUTil.dip2px(getActivity(),63))*206/312;
        heigt =  width * 154 / 206;
        width1 = (ScreenUtil.getScreenWidth()-DpToPxUTil.dip2px(getActivity(),63))*106/312;
        heigt1 =  width1 * 70 / 106;
        // The casts require rlTag01's parent to be a LinearLayout and the parents of rlTag02 and
        // rlTag03 to be RelativeLayouts; any other parent type throws ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTag01.getLayoutParams();
        lp.width = width;
        lp.height = heigt;
        rlTag01.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) rlTag02.getLayoutParams();
        lp1.width = width1;
        lp1.height = heigt1;
        rlTag02.setLayoutParams(lp1);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) rlTag03.getLayoutParams();
        lp2.width = width1;
        lp2.height = heigt1;
        rlTag03.setLayoutParams(lp2);

        refreshView.setPullRefreshHeight(DpToPxUTil.dip2px(getActivity(), 78));
        // The loading view shown here is hidden at the end of loadType on success, or in the
        // failure branch of getData.
        LoadingUtil.showLoading(this);
        //首页 Ask 文字显示一次后以后不再显示
        btPreferencesIsFirst = BTPreferencesIsFirst.getInstance(getActivity(), "isFirstShowAskQuestion");
        // isFirst false means the hint was already faded out once, so it is hidden from the start.
        if (!btPreferencesIsFirst.isFirst()) {
            imgTishi.setVisibility(View.GONE);
        }
        refreshView.setOnRefreshListener(this);
        //是否支持上拉加载
        refreshView.setLoaMore(true);
        //是否支持下拉刷新
        refreshView.setRefresh(true);
        scroll.setOnScrollListener(this);
        scroll.setOnScrollListenerTo(this);
        //这里不能直接通过图片的getHeight()方法一次性获取高度，
        // 这是由于在onCrete()方法执行时，view树的绘制只完成到了onMeasure阶段；
        llTitle.post(new Runnable() {
            @Override
            public void run() {
                // measureHeaderView clamps scrolling against these two heights; a scroll that
                // arrives before this runnable runs works with both still 0.
                maxHeight = llTitle.getHeight();
                minHeight = rlTitle.getHeight();
            }
        });
        getData();
    }

    private void getData() {
        // The first load fetches the whole question center (entry tags, all tags and the first
        // question list); refresh and load-more later fetch only lists.
        new GetQuestionCenterService().getQuestionCenter(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int mesCode, Object answer) {
                // refreshView is null once onDestroyView has unbound the fields, so a reply that
                // arrives after the view is gone is dropped without touching any view.
                if (refreshView == null) {
                    return;
                }
                // The refresh header is finished on both outcomes, so a pull-to-refresh started
                // through getData never stays spinning after a failure.
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (isSuccess) {
                    questionInfo = (QuestionCenterInfo) answer;
                    // Replaces the list outright; callers that need the first page, such as the
                    // loginsuccess event, reset pageIndex themselves before calling.
                    quesalllist = questionInfo.getListSimpleQuestions();
                    loadView();
                    loadType();
                } else {
                    LoadingUtil.hidding();
                    llNoresult.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), (String) answer, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * EventBus calls this on the main thread for each posted AnyEventBus. "onTouch" fades out the
     * ask hint, "loginsuccess" reloads from page 1, and "paySuccess" checks the payment of the
     * current order.
     */
    public void onEventMainThread(AnyEventBus event) {
        String nowMessage = event.getDiscribe();
        if (nowMessage != null && nowMessage.equals("onTouch")) {
            if (btPreferencesIsFirst.isFirst()) {
                // The hint fades from alpha 1 to 0 over 300ms. The view is hidden, and the
                // preference is cleared, only when the fade ends, so the hint shows again on the
                // next start if the fade never finishes.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgTishi, "alpha", 1.0f, 0.0f);
                objectAnimator.setDuration(300);
                objectAnimator.start();
                // The listener is added after start but still fires, because the animator ends on
                // a later frame and not inside start.
                objectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        imgTishi.setVisibility(View.GONE);
                        btPreferencesIsFirst.setFirst(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }else if(event.getDiscribe().equals("loginsuccess")){
            // After a login the whole page is fetched again from page 1, since what the server
            // returns can depend on the login state.
            pageIndex=1;
            getData();
        }else if(event.getDiscribe().equals("paySuccess")){//微信支付成功
            // Uses the orderinfo stored by the last onItemClicklitsber. On success it closes the
            // pay dialog and marks the item at position as paid; on failure it shows a short
            // toast.
            new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
                @Override
                public void onResult(boolean isSuccess, int mesCode, Object answer) {
                    if(isSuccess){
                        paydialog.dismiss();
                        updataAdapter();
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound fields become null here, but the fragment stays registered with EventBus until
        // onDestroy, so an event in between finds the views already cleared.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onScroll(int currentY) {
        measureHeaderView(currentY);
        //悬浮
        Xuanfu(currentY);
    }

    private void Xuanfu(int currentY) {
        // The threshold is rlXuanfu2's top plus llLoadingcentnt's top, less the title bar height.
        // For example, with tops of 400 and 100 and a 150px title, the bar moves into rlXuanfu1
        // once currentY reaches 350 and moves back below that.
        if (currentY >= (rlXuanfu2.getTop() + llLoadingcentnt.getTop()) - rlTitle.getHeight()) {
            // The parent checks make repeated calls a no-op once the bar is in place. A view can
            // have only one parent, so removeView must come before addView.
            if (rlNeixuanfu.getParent() != rlXuanfu1) {
                rlXuanfu2.removeView(rlNeixuanfu);
                rlXuanfu1.addView(rlNeixuanfu);
                rlXuanfu1.setVisibility(View.VISIBLE);
            }
        } else {
            if (rlNeixuanfu.getParent() != rlXuanfu2) {
                rlXuanfu1.removeView(rlNeixuanfu);
                rlXuanfu2.addView(rlNeixuanfu);
                rlXuanfu1.setVisibility(View.GONE);
            }
        }
    }

    private void measureHeaderView(float currentY) {
        // currentY is clamped to [0, maxHeight - minHeight]. With maxHeight 300 and minHeight 120,
        // a y of 50 gives a height of 250 with the divider hidden, and a y of 400 is clamped to
        // 180, which gives a height of 120 with the divider shown.
        if (currentY > maxHeight - minHeight) {
            currentY = maxHeight - minHeight;
            imgLine.setVisibility(View.VISIBLE);
        } else {
            if (currentY < 0) {
                currentY = 0;
            }
            imgLine.setVisibility(View.GONE);
        }
        //设置顶部布局的高度
        ViewGroup.LayoutParams params = llTitle.getLayoutParams();
        params.height = maxHeight - (int) currentY;
        // The extra clamps keep the height within [minHeight, maxHeight] even before the two
        // heights are measured.
        if (params.height < minHeight) {
            params.height = minHeight;
        } else if (params.height > maxHeight) {
            params.height = maxHeight;
        } else if (params.height < 0) {
            params.height = 0;
        }
        llTitle.setLayoutParams(params);
        //平滑滚动 线性属性设置
        measureTextView(currentY);
    }

    /**
     * 改变标题栏文字的大小及位置
     *
     * @param currentY
     */
    private void measureTextView(float currentY) {
        AnimatorSet set = new AnimatorSet();
        // Scale falls linearly from 1 at y 0 to 1 - 1/2.5 = 0.6 at full collapse; for example, y
        // 90 out of 180 gives 0.8.
        ObjectAnimator set01 = ObjectAnimator.ofFloat(textTitle, "scaleX", (textTitle.getScaleX()), (float) (1 - (currentY / (maxHeight - minHeight)) / 2.5));
        ObjectAnimator set02 = ObjectAnimator.ofFloat(textTitle, "scaleY", (textTitle.getScaleY()), (float) (1 - (currentY / (maxHeight - minHeight)) / 2.5));
        ObjectAnimator set03;
        ObjectAnimator set04;
        // The text moves right by up to centerx and up by up to centery, in proportion to how far
        // the header has collapsed.
        set03 = ObjectAnimator.ofFloat(textTitle, "translationX", (textTitle.getTranslationX()), (currentY / (maxHeight - minHeight)) * centerx);
        set04 = ObjectAnimator.ofFloat(textTitle, "translationY", (textTitle.getTranslationY()), -(currentY / (maxHeight - minHeight)) * centery);
        set.playTogether(
                set01,
                set02,
                set03,
                set04);
        // Zero duration makes the four properties jump to their targets, so the animator set is
        // only a way to apply all four at once.
        set.setDuration(0);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Horizontal offset that would center the text in llTitle, less 23dp, plus the
                // vertical centering offset; both are measured after each jump, so the next scroll
                // uses the current sizes.
                centerx = (llTitle.getWidth() - textTitle.getWidth()) / 2 - DpToPxUTil.dip2px(App.instance, 23);
                centery = (llTitle.getHeight() - textTitle.getHeight()) / 2;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-to-refresh reloads only page 1 of the current tag filter and replaces the list; the
        // tiles and the tag strip are not fetched again.
        pageIndex = 1;
        new GetTagedQuestionListService().GetTagedQuestionList(null, tagId, tagName, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int mesCode, Object answer) {
                if (refreshView == null) {
                    return;
                }
                refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                if (isSuccess) {
                    quesalllist = (List<SchoolQuestionListinfo>) answer;
                    loadView();
                } else {
                    Toast.makeText(getActivity(), (String) answer, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private OrderInfo orderinfo;


    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // pageIndex is rolled back when the request fails, but not when it returns an empty page.
        pageIndex++;
        new GetTagedQuestionListService().GetTagedQuestionList(null, tagId, tagName, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int mesCode, Object answer) {
                if (refreshView == null) {
                    return;
                }
                // loadmoreFinish is called on both outcomes so the footer always resets.
                refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                if (isSuccess) {
                    List<SchoolQuestionListinfo> quesalllist1 = (List<SchoolQuestionListinfo>) answer;
                    // An empty page leaves the list and the adapter unchanged, so pulling again
                    // asks for the next page number.
                    if (quesalllist1 != null && quesalllist1.size() != 0) {
                        quesalllist.addAll(quesalllist1);
                        loadView();
                    }
                } else {
                    pageIndex--;
                    Toast.makeText(getActivity(), (String) answer, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void loadView() {
        // Shows the content, hides the no-result and loading placeholders, creates the adapter on
        // the first call, and after that only hands it the current list.
        llNoresult.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        llLoadingcentnt.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new CopyQuestionAdapterTo(getActivity(), quesalllist, listView);
            adapter.setJump(false);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(quesalllist);
        }
        // The pay callback is set on every call, so onItemClicklitsber also receives clicks after
        // the adapter was reused.
        adapter.setListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("Tag","onItemClick");
                Bundle bundle1 = new Bundle();
                // quesalllist is read when the click happens, so the position maps into whatever
                // list replaced or extended the one shown earlier.
                bundle1.putString("questionID", quesalllist.get(position).getQuestionId());
                ActivityJump.jumpActivity(getActivity(), QuestionDetailActivity.class, bundle1);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called whenever the fragment pauses, so anything the adapter is running through
        // stopBofang stops while the page is hidden.
        if (adapter != null) {
            adapter.stopBofang();
        }

    }

    private void loadType() {
        // Fills up to three entry tiles from getListEntryTags, skipping null entries and tiles
        // beyond the list size. Each image URL gets the target view's current pixel width and
        // height appended as query parameters, and Glide rounds its corners.
        List<SimpleTag> info = questionInfo.getListEntryTags();


        if (info != null && questionInfo.getListEntryTags().size() != 0) {
            //获取主题图标

                if(questionInfo.getListEntryTags().get(0)!=null){
                    Glide.with(App.instance).load(questionInfo.getListEntryTags().get(0).getMainImageUrl()+"?imageView2/1/w/"+img01.getWidth()+"/h/"+img01.getHeight()).transform(new GlideRoundCornerTransform(getActivity(), 8)).into(img01);
                    textTitle1.setText(questionInfo.getListEntryTags().get(0).getTagName());
                }
                if(questionInfo.getListEntryTags().size()>1){
                    if(questionInfo.getListEntryTags().get(1)!=null){
                        Glide.with(App.instance).load(questionInfo.getListEntryTags().get(1).getMainImageUrl()+"?imageView2/1/w/"+img02.getWidth()+"/h/"+img02.getHeight()).transform(new GlideRoundCornerTransform(getActivity(), 8)).into(img02);
                        textTitle2.setText(questionInfo.getListEntryTags().get(1).getTagName());
                    }
                }
                if(questionInfo.getListEntryTags().size()>2){
                    if(questionInfo.getListEntryTags().get(2)!=null){
                        Log.e("Tag",questionInfo.getListEntryTags().get(2).getMainImageUrl()+"?imageView2/1/w/"+img03.getWidth()+"/h/"+img03.getHeight());
                        Glide.with(App.instance).load(questionInfo.getListEntryTags().get(2).getMainImageUrl()+"?imageView2/1/w/"+img03.getWidth()+"/h/"+img03.getHeight()).transform(new GlideRoundCornerTransform(getActivity(), 8)).into(img03);
                        textTitle3.setText(questionInfo.getListEntryTags().get(2).getTagName());
                    }
                }

        }
        //所有标签
        if (xcflowlayout != null) {
            // Clearing first lets a second load rebuild the strip without duplicating tags.
            xcflowlayout.removeAllViews();
        }
        xcflowlayout.setMaxLineCount(1);
        if (questionInfo.getListAllTags() != null && questionInfo.getListAllTags().size() != 0) {
            int tagCounts = questionInfo.getListAllTags().size();
            TextView[] mTextView = new TextView[tagCounts];
            // One LayoutParams object with a 14dp right margin is shared by every tag view in the
            // strip.
            LinearLayout.LayoutParams laypms = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            laypms.leftMargin = 0;
            laypms.rightMargin = DpToPxUTil.dip2px(getActivity(), 14);
            laypms.topMargin = 0;
            laypms.bottomMargin = 0;
            for (int i = 0; i < tagCounts; i++) {
                mTextView[i] = new TextView(getActivity());
                mTextView[i].setText(questionInfo.getListAllTags().get(i).getTagName());
                mTextView[i].setTextSize(12);
                // The id equals the tag's index; HotOnlickListener and the child loop in setSelect
                // both depend on it.
                mTextView[i].setId(i);
                mTextView[i].setPadding(DpToPxUTil.dip2px(getActivity(), 12), DpToPxUTil.dip2px(getActivity(), 5), DpToPxUTil.dip2px(getActivity(), 12), DpToPxUTil.dip2px(getActivity(), 5));
                mTextView[i].setGravity(Gravity.CENTER);
                // Highlights the tag at select; when select is -1, after a tag was picked in the
                // chooser, no tag is highlighted.
                if(i==select){
                    mTextView[i].setTextColor(getResources().getColor(R.color.white));
                    mTextView[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_e96c53));
                }else {
                    mTextView[i].setTextColor(getResources().getColor(R.color.color6B));
                    mTextView[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bggray));
                }

                mTextView[i].setOnClickListener(HotOnlickListener);
                xcflowlayout.addView(mTextView[i], laypms);
            }
        }
        // Hides the loading view shown by initVew or by the retry click once the tiles and the tag
        // strip are built.
        LoadingUtil.hidding();
    }

    private void setSelect() {
        // A negative select hides the strip and shows the chosen tag name in rlChoose; otherwise
        // the strip returns and the chip is hidden.
        if (select < 0) {
            xcflowlayout.setVisibility(View.GONE);
            rlChoose.setVisibility(View.VISIBLE);
            textChoose.setText(tagName);
        } else {
            xcflowlayout.setVisibility(View.VISIBLE);
            rlChoose.setVisibility(View.GONE);
        }
        // Recolors the existing children by index instead of rebuilding them, so their ids, and
        // the listener's mapping from id to index, stay as they are.
        for (int i = 0; i < xcflowlayout.getChildCount(); i++) {
            TextView textView = (TextView) xcflowlayout.getChildAt(i);
            if (i == select) {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_e96c53));
            } else {
                textView.setTextColor(getResources().getColor(R.color.color6B));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bggray));
            }
        }
        // A filter change always starts again from page 1.
        pageIndex = 1;
        ChangeData();
    }

    private void ChangeData() {
        // The adapter is stopped before its list is replaced.
        if(adapter!=null)
            adapter.stopBofang();
        LoadingUtil.showLoading(this);
        new GetTagedQuestionListService().GetTagedQuestionList(null, tagId, tagName, pageIndex, pageSize, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int mesCode, Object answer) {
                // The loading view is hidden before the null check, so it is cleared even when the
                // view was destroyed while the request was running.
                LoadingUtil.hidding();
                if (refreshView == null) {
                    return;
                }
                if (isSuccess) {
                    quesalllist = (List<SchoolQuestionListinfo>) answer;
                    loadView();
                } else {
                    Toast.makeText(getActivity(), (String) answer, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onScroll(int arg0, int arg1) {
        // arg0 and arg1 are two scroll positions; only moves of at least 10px with both values
        // non-negative count, and arg0 > arg1 is treated as scrolling up.
        if (arg0 >= 0 && arg1 >= 0) {
            if (Math.abs(arg0 - arg1) >= 10) {
                if (arg0 > arg1) {//向上滚动
                    // The slide-out runs only once and sets isExpandAnimation when it ends; the
                    // slide-in runs only while isExpandAnimation is true and clears
                    // isReduceAnimation when it ends. So the two slides alternate, and neither can
                    // start until the other has finished.
                    if (!isReduceAnimation) {
                        isReduceAnimation = true;
                        //缩小动画
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgAsk, "translationX", 0, (float) (ScreenUtil.getScreenWidth() - imgAsk.getLeft()));
                        objectAnimator.setDuration(350);
                        objectAnimator.start();
                        objectAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                isExpandAnimation = true;
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }

                } else {//向下滚动
                    if (isExpandAnimation) {
                        isExpandAnimation = false;
                        //放大动画
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgAsk, "translationX", (float) (ScreenUtil.getScreenWidth() - imgAsk.getLeft()), 0);
                        objectAnimator.setDuration(350);
                        objectAnimator.start();
                        objectAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                isReduceAnimation = false;
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                }
            }
        }
    }


    @OnClick({R.id.error_retry_view,R.id.img_ask, R.id.img_search, R.id.img_share, R.id.ll_choosetype,  R.id.rl_choose, R.id.rl_tag03,R.id.rl_tag02,R.id.rl_tag01})
    public void onClick(View view) {
        // The ids in the @OnClick list are the ones the binder wires to this method; any other id
        // falls through the switch without doing anything.
        switch (view.getId()) {
            case R.id.error_retry_view:
                LoadingUtil.showLoading(this);
                getData();
                break;
            case R.id.img_ask:
                ActivityJump.jumpActivity(getActivity(), AnswerQuestionActivity.class);
                break;
            case R.id.img_search:
                ActivityJump.jumpActivity(getActivity(), NewSearchActivity.class);
                break;
            case R.id.img_share:
                // The floating view is hidden while the share popup is open, and isPlay records
                // that it must be shown again in the popup's dismiss listener.
                if (App.instance.isShowFloatingView) {
                    isPlay = true;
                    App.instance.isShowFloatingView = false;
                    //通知服务关闭
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_HIDE_VIEW);
                }
                showSharePopu();
                break;
            case R.id.ll_choosetype:
                Intent intent2 = new Intent(getActivity(), ChooseTagActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("tagName", tagName);
                bundle2.putString("tagId", tagId);
                // The child tags travel as a Serializable extra, so the list instance that
                // questionInfo returns must be serializable.
                bundle2.putSerializable("list", (Serializable) questionInfo.getListChildrenTags());
                intent2.putExtras(bundle2);
                // The request code is shared with the coupon chooser; onActivityResult tells the
                // two apart by result code.
                startActivityForResult(intent2, RequectCode.PAGEHOMEQUESTIONFRAGMENT);
                // overridePendingTransition is called right after the start, so the chooser enters
                // with the activtiy_in animation.
                getActivity().overridePendingTransition(R.anim.activtiy_in, 0);
                break;

            case R.id.rl_choose:
                // Drops the chosen tag: tagId becomes null, the first tag in the strip becomes the
                // filter, and page 1 is reloaded.
                select = 0;
                tagId = null;
                tagName = questionInfo.getListAllTags().get(select).getTagName();
                setSelect();
                break;
            case R.id.rl_tag01:
                // Each tile checks the entry tag count first, so a tile with no entry tag behind
                // it ignores the tap instead of indexing past the list.
                if (questionInfo.getListEntryTags().size() < 1)
                    break;
                Bundle bundle = new Bundle();
                // Each tile opens its own entry tag; a tile without an entry does nothing.
                bundle.putSerializable("info", (Serializable) questionInfo.getListEntryTags().get(0));
                ActivityJump.jumpActivity(getActivity(), QuestionListActivity.class, bundle);
                break;
            case R.id.rl_tag02:
                if (questionInfo.getListEntryTags().size() < 2)
                    break;
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("info", (Serializable) questionInfo.getListEntryTags().get(1));
                ActivityJump.jumpActivity(getActivity(), QuestionListActivity.class, bundle1);
                break;
            case R.id.rl_tag03:
                if (questionInfo.getListEntryTags().size() < 3)
                    break;
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("info", (Serializable) questionInfo.getListEntryTags().get(2));
                ActivityJump.jumpActivity(getActivity(), QuestionListActivity.class, bundle3);
                break;

        }
    }

    /**
     * 显示底部弹框
     */
    private void showSharePopu() {
        // Shows the dimmed background llBg with a fade-in, then builds the share popup; dismissing
        // the popup hides and fades the background again and restores the floating view if it was
        // hidden.
        llBg.setVisibility(View.VISIBLE);
        final AlphaAnimation aAlpha = (AlphaAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.alphapopu);
        llBg.startAnimation(aAlpha);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.popu_share, null);
        // The content view must be focusable in touch mode to receive key events, so Back can
        // dismiss the popup; the listener returns false, so the event still goes on to other
        // handlers.
        contentView.setFocusable(true); // 这个很重要
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        View ll_friend = contentView.findViewById(R.id.ll_friend);
        View ll_friendquan = contentView.findViewById(R.id.ll_friendquan);
        View text_cancle = contentView.findViewById(R.id.text_cancle);
        ll_friend.setOnClickListener(clickListener);
        ll_friendquan.setOnClickListener(clickListener);
        text_cancle.setOnClickListener(clickListener);
        // The popupWindow field holds the latest popup; the Back key handler and clickListener
        // both dismiss through it.
        popupWindow = MyPopupWindow.createPopupWindowTo(getActivity(), contentView, llBg);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llBg.setVisibility(View.GONE);
                final AlphaAnimation aAlpha = (AlphaAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.alphapopuout);
                llBg.startAnimation(aAlpha);
                if (isPlay) {
                    isPlay = false;
                    App.instance.isShowFloatingView = true;
                    //发送广播给服务  让服务显示浮标
                    ConnectionAudioController.instance().sendBroadcastReceiver(ConnectionAudioController.MESSAGE_SHOW_VIEW | ConnectionAudioController.MESSAGE_START_ROTATE_VIEW);
                }
            }
        });
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dismissing first means the dismiss listener restores the background and the floating
            // view before the share starts.
            popupWindow.dismiss();
            switch (view.getId()) {
                case R.id.ll_friend:
                    share(0);
                    break;
                case R.id.ll_friendquan:
                    share(1);
                    break;
                case R.id.text_cancle:
                    popupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Every share callback is empty, so the outcome of a share does not change the page.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * 分享1为：朋友圈，0为：微信好友
     *
     * @param i
     */
    private void share(int i) {
        // Builds a web link to Config.questionUrl with a fixed title, description and thumbnail; 0
        // shares to SHARE_MEDIA.WEIXIN and any other value to WEIXIN_CIRCLE.
        UMWeb web = new UMWeb(Config.questionUrl);
        web.setTitle("问答 - 你的家庭教育智囊团");//标题
        web.setDescription("超过10000位家长在这里找到了家庭教育问题的答案。");//描述
        UMImage umImage = new UMImage(getActivity(), "https://images.qa-share.example/share_thumb.png");
        web.setThumb(umImage);
        if (i == 0) {
            new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        } else {
            new ShareAction(getActivity()).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
        }
    }

    private boolean isPlay;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tag chooser and the coupon chooser share one request code, so the result code
        // decides which branch runs: CHOOSETAGTYPE for a tag, 100 for a coupon.
        if (requestCode == RequectCode.PAGEHOMEQUESTIONFRAGMENT && resultCode == ResultCode.CHOOSETAGTYPE) {
            tagName = data.getExtras().getString("tagName");
            tagId = data.getExtras().getString("tagId");
            if (tagName != null && !TextUtils.isEmpty(tagName)) {
                // Only a non-empty tag name switches to chosen-tag mode; select becomes -1, and
                // setSelect shows the chip and reloads page 1 filtered by the returned tagId and
                // tagName.
                select = -1;
                setSelect();
            }
        }
        if (requestCode == RequectCode.PAGEHOMEQUESTIONFRAGMENT && resultCode == 100) {
            couponid = data.getExtras().getString("id");
            // "-1" means no coupon, so the discounted-price row is hidden. For any other id,
            // payorderinfo is cleared, so paying waits until getPayMoney returns the price with
            // the coupon applied.
            if (couponid.equals("-1")) {
                dtext_coupopon.setText("不使用优惠券");
                dll_paymoney.setVisibility(View.GONE);
            } else {
                dtext_coupopon.setText("已选择1张优惠券");
                dll_paymoney.setVisibility(View.VISIBLE);
                payorderinfo = null;
                getPayMoney();
            }
        }
    }

    /**
     * Index in quesalllist of the item being paid for; updataAdapter marks that row once the
     * payment is confirmed.
     */
    private int position = -1;
    /**
     * isshowPay keeps a second pay flow from opening while one is under way. It is cleared when
     * the dialog is dismissed, when the order request fails or when the user is sent to log in.
     */
    @Override
    public void onItemClicklitsber(int position) {
        if (isshowPay) {
            return;
        }
        // The position is stored before the request, so the later payment callbacks and the
        // paySuccess event update this row.
        this.position=position;
        isshowPay = true;
        if (LoginUtil.isLogin(getActivity())) {
            // The server creates an order for the answer to this question; on success, showDialog
            // presents its amounts.
            new OrderShareAnswerService().OrderShareAnswer(quesalllist.get(position).getQuestionId(), new OnResultlistener() {

                @Override
                public void onResult(boolean isSuccess, int mesCode, Object answer) {
                    if (isSuccess) {
                        orderinfo = (OrderInfo) answer;
                        showDialog();
                    } else {
                        isshowPay = false;
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), (String) answer, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Without a login the pay flow stops and the login screen opens; the loginsuccess
            // event then reloads the page.
            ActivityJump.jumpActivity(getActivity(), LoginActivity.class);
            isshowPay=false;
        }    }

    private AlertDialog paydialog;
    private TextView dtext_coupopon;
    private String couponid = "-1";
    private LinearLayout dll_paymoney;
    private TextView text_paymoney;

    private void showDialog() {
        // Each new dialog starts with no coupon, so a coupon chosen for an earlier order is not
        // carried over.
        couponid = "-1";
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pay, null);
        view.findViewById(R.id.img_close).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.rl_coupopon).setOnClickListener(payOnclickListener);
        view.findViewById(R.id.text_pay).setOnClickListener(payOnclickListener);
        TextView text_money = (TextView) view.findViewById(R.id.text_money);
        dtext_coupopon = (TextView) view.findViewById(R.id.text_coupopon);

        text_money.setText(orderinfo.getTotalAmount() + "");
        dll_paymoney = (LinearLayout) view.findViewById(R.id.ll_paymoney);
        text_paymoney = (TextView) view.findViewById(R.id.text_paymoney);

        // The count of usable coupons is shown only when it is non-zero; otherwise the layout's
        // own text stays.
        if (orderinfo.getValidNoteCount() != 0) {
            dtext_coupopon.setText(orderinfo.getValidNoteCount() + "张可用");
        }
        paydialog = new AlertDialog.Builder(getActivity()).create();
        // The dialog is shown before its window width and content are set, because the window's
        // content is set up when the dialog is shown and would replace a view set earlier.
        paydialog.show();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = paydialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (d.getWidth() - DpToPxUTil.dip2px(getActivity(), 80)); // 宽度为屏幕宽度减去80dp
        paydialog.getWindow().setAttributes(p); // 设置生效

        paydialog.getWindow().setContentView(view);
        paydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isshowPay = false;
            }
        });
    }
    View.OnClickListener payOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_close:
                    paydialog.dismiss();
                    break;
                // The coupon chooser gets the current coupon id, the order's undiscounted amount
                // and category 2, and answers through onActivityResult with result code 100.
                case R.id.rl_coupopon:
                    Intent intent = new Intent(getActivity(), ChooseCouponActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("couponid", couponid);
                    bundle.putDouble("money", orderinfo.getActuralAmount());
                    bundle.putInt("category", 2);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, RequectCode.PAGEHOMEQUESTIONFRAGMENT);
                    break;
                case R.id.text_pay:
                    // With a coupon chosen, Pay does nothing until getPayMoney has stored the
                    // discounted order.
                    if (!couponid.equals("-1") && payorderinfo == null)
                        break;
                    double money = 0.0;
                    // The amount sent is the order's own amount without a coupon, or the
                    // discounted amount from ApplyCouponService with one; for example, a coupon
                    // that brings the amount to 0 leads to sendApi below.
                    if (couponid.equals("-1")) {
                        money = orderinfo.getActuralAmount();
                    } else {
                        money = payorderinfo.getActuralAmount();
                    }
                    new PayOrderService().getPayinfo(orderinfo.getOrderId(), couponid, money, new OnResultlistener() {
                        @Override
                        public void onResult(boolean isSuccess, int mesCode, Object answer) {
                            if (isSuccess) {
                                paydialog.dismiss();
                                PayInfo payInfo = (PayInfo) answer;
                                if (couponid.equals("-1")) {
                                    if (getActivity() != null)
                                        new wxPayUtil(getActivity(), payInfo);
                                } else {
                                    // A discounted amount of 0 skips wxPayUtil and goes straight
                                    // to the payment check in sendApi; any other amount is handed
                                    // to wxPayUtil with payInfo.
                                    if (payorderinfo != null && payorderinfo.getActuralAmount() != 0) {
                                        if (getActivity() != null)
                                            new wxPayUtil(getActivity(), payInfo);
                                    } else {
                                        //不调微信，直接调支付状态
                                        sendApi();
                                    }
                                }
                            } else if (getActivity() != null) {
                                Toast.makeText(getActivity(), (String) answer, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    break;
            }
        }
    };
    private OrderInfo payorderinfo;
    /**
     * Asks the server to apply couponid to the current order; the result is kept in payorderinfo
     * and its amount is shown in text_paymoney.
     */
    public void getPayMoney(){
        LoadingUtil.showLoading(this);
        new ApplyCouponService().getApplyCoupon(orderinfo.getOrderId(), couponid, new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int mesCode, Object answer) {
                LoadingUtil.hidding();
                if (isSuccess) {
                    payorderinfo = (OrderInfo) answer;
                    text_paymoney.setText(payorderinfo.getActuralAmount() + "");
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), (String) answer, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    private void sendApi() {
        // Confirms with the server that the current order is paid, used when no payment was needed
        // after the coupon; on success the row is marked paid.
        new CheckOrderPaymentService().CheckOrderPayment(orderinfo.getOrderId(), new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccess, int mesCode, Object answer) {
                if (isSuccess) {
                    updataAdapter();
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void updataAdapter(){
        // Marks the question at position as paid, writes it back into quesalllist, and lets the
        // adapter redraw only that row.
        SchoolQuestionListinfo info=quesalllist.get(position);
        info.setCurUserPaidAnswer(true);
        quesalllist.set(position,info);
        adapter.upDateView(position,info);
    }
}
