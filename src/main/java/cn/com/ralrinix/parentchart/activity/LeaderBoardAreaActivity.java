/*
 * Shows the sub-areas of one leaderboard category in two cards per row and opens the detail screen
 * for a tapped area. ARouter injects the category before the content view is set, so initView can
 * use it as the title. initView then binds views and waits for the first layout so measured
 * heights exist, sizing the background with no content. initData requests the sort list, inflates
 * one row per pair of areas, resizes the background to fit those rows, and loads the category
 * image into the top banner scaled to the screen width. Taps pass the chosen area bean under
 * "leaderBoardAreaBean".
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.LeaderBoardAreaBean;
import cn.com.ralrinix.parentchart.bean.LeaderBoardBean;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.web.service.LeaderBoardService;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnNoDoubleClickListener;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.CommonUtil;
import com.obravex.common.utils.ScreenUtil;

import java.util.List;

@Route(path = "/app/LeaderBoardAreaActivity")
public class LeaderBoardAreaActivity extends AbsTitleActivity implements View.OnClickListener {


    /**
     * top bg
     */
    @Bind(R.id.iv_bg_top)
    ImageView ivBgTop;

    /**
     * bottom bg
     */
    @Bind(R.id.iv_bg_bottom)
    ImageView ivBgBottom;

    /**
     * the viewBg
     */
    @Bind(R.id.view_bg)
    View viewBg;

    /**
     * container areas
     */
    @Bind(R.id.ll_container_area)
    LinearLayout llContainerArea;

    /**
     * copyright
     */
    @Bind(R.id.tv_copyright)
    TextView tvCopyright;

    @Bind(R.id.ll_gp)
    LinearLayout llGp;

    /**
     * Filled from the "category" extra by the generated injector; it is the title text and the
     * request parameter.
     */
    @Autowired
    String category;

    @Override
    protected int setTitleView() {
        return R.layout.gp_title_leader_board;
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        BackgroundLibrary.inject(this);
        // This must run before initView, which reads category for the title.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();

        addBackBtn(R.mipmap.uback, this);
        addTitleName(category)
                .setTextColor(CommonUtil.getColor(this, R.color.white));
        gpTitle.setBackgroundColor(getResources().getColor(R.color.colorF9472D));
        gpTitle.findViewById(R.id.ll_city).setOnClickListener(this);

        // Fields such as viewBg are null until this bind, so the listener below must be registered
        // after it.
        ButterKnife.bind(this);

        /**
         * Size the background once the first layout pass has measured the views
         * */
        viewBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it fire once; otherwise later layouts,
                // including ones caused by the params it sets, would rerun it with zero and
                // overwrite the content height set by addViews.
                viewBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Zero content height means the background fills the rest of the screen unless the
                // bottom image alone is taller.
                measureViewBackground(0);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The loading dialog stays up until the callback, which hides it on both success and
        // failure.
        LoadingUtil.showLoading(this);
        LeaderBoardService boardService = new LeaderBoardService(this, "School/GetSortList");

        boardService.getLeaderBoardInfo(category, new OnResultListener() {
            @Override
            public void onResult(boolean success, int status, Object o) {
                LoadingUtil.hidding();
                if (success) {
                    LeaderBoardBean leaderBoardInfo = (LeaderBoardBean) o;
                    List<LeaderBoardAreaBean> list = leaderBoardInfo.getSortList();
                    addViews(list);

                    Glide.with(LeaderBoardAreaActivity.this)
                            .load(leaderBoardInfo.getCategoryImage())
                            .placeholder(R.mipmap.bg_leader_board_area)
                            .error(R.mipmap.bg_leader_board_area)
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide show the error drawable itself.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    int intrinsicWidth = resource.getIntrinsicWidth();
                                    int intrinsicHeight = resource.getIntrinsicHeight();
                                    int screenWidth = ScreenUtil.getScreenWidth();
                                    // Keeps the image's aspect ratio at full screen width, e.g.
                                    // 750x300 on a 1080-wide screen gives 300*1080/750 = 432.
                                    int measuredHeight = intrinsicHeight * screenWidth / intrinsicWidth;

                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBgTop.getLayoutParams();
                                    params.height = measuredHeight;
                                    params.width = screenWidth;

                                    ivBgTop.setImageDrawable(resource);

                                    // Returning true tells Glide the resource was handled, so the
                                    // drawable must be set on ivBgTop here.
                                    return true;
                                }
                            })
                            .into(ivBgTop);
                } else {
                    // On failure the payload's toString is shown as the message.
                    Toast.makeText(LeaderBoardAreaActivity.this, o.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * add region view
     *
     * @param list areas data
     */
    private void addViews(List<LeaderBoardAreaBean> list) {
        int count = list.size();
        // i counts the items not yet placed and each row consumes two, so count - i is the row's
        // first index; for 5 items the rows get indices 0 and 1, then 2 and 3, then 4 alone.
        for (int i = count; i > 0; i -= 2) {
            // With a null parent the item root's layout_ attributes are ignored, and addView gives
            // the row the container's default params.
            View view = LayoutInflater.from(this).inflate(R.layout.item_leader_board_area, null);
            CardView card_area_1 = (CardView) view.findViewById(R.id.card_area_1);
            CardView card_area_2 = (CardView) view.findViewById(R.id.card_area_2);
            TextView tv_area_1 = (TextView) view.findViewById(R.id.tv_area_1);
            TextView tv_area_2 = (TextView) view.findViewById(R.id.tv_area_2);
            llContainerArea.addView(view);
            // For positive i this holds only when i is 1, the lone last item of an odd count;
            // INVISIBLE keeps the second card's space, and that card gets no click listener.
            if (i / 2 == 0) {
                card_area_2.setVisibility(View.INVISIBLE);
                tv_area_1.setText(list.get(count - i).getSubCategory());
            } else {
                tv_area_1.setText(list.get(count - i).getSubCategory());
                tv_area_2.setText(list.get(count - i + 1).getSubCategory());
                /**
                 * the item shown in the second card
                 * */
                LeaderBoardAreaBean areaBean = list.get(count - i + 1);
                card_area_2.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        ARouter.getInstance()
                                .build("/app/LeaderBoardDetailActivity")
                                .withSerializable("leaderBoardAreaBean", areaBean)
                                .navigation(LeaderBoardAreaActivity.this);
                    }
                });
            }

            /**
             * the item shown in the first card
             * */
            LeaderBoardAreaBean areaBean = list.get(count - i);
            card_area_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/app/LeaderBoardDetailActivity")
                            .withSerializable("leaderBoardAreaBean", areaBean)
                            .navigation(LeaderBoardAreaActivity.this);
                }
            });
        }

        /**
         * Height of all area rows plus the bottom padding
         * */
        int measuredHeight = (count % 2 + count / 2) * ScreenUtil.dip2px(68) + ScreenUtil.dip2px(30);
        // Rows are count / 2 + count % 2; for 5 items that is 3 rows, giving 3*68dp + 30dp =
        // 234dp, and an empty list gives only the 30dp.
        measureViewBackground(measuredHeight);
    }

    /**
     * Sizes the background to fit the content or the remaining screen,
     * then places the bottom image and the copyright text below it
     * */
    private void measureViewBackground(int mTotalHeight) {
        // Measured heights are zero before the first layout pass, which is why initView defers the
        // first call.
        int mBottomViewBgHeight = ivBgBottom.getMeasuredHeight();
        // Content height plus the bottom image, less 50dp where the image overlaps the content.
        int viewBgHeight = mTotalHeight + mBottomViewBgHeight - ScreenUtil.dip2px(50);
        // Screen space left below the status bar, title bar and top banner.
        int measureMaxHeight = ScreenUtil.getScreenHeight() - ScreenUtil.getStaticStatusHeight(this) - gpTitle.getMeasuredHeight() - ivBgTop.getMeasuredHeight();

        RelativeLayout.LayoutParams parentViewBgLayoutParams = (RelativeLayout.LayoutParams) viewBg.getLayoutParams();
        // The background is at least as tall as the remaining screen; with no content, a 200px
        // bottom image, 50dp = 150px and 1000px remaining, the candidate is 50px, so 1000px is
        // used.
        parentViewBgLayoutParams.height = viewBgHeight > measureMaxHeight ? viewBgHeight : measureMaxHeight;
        viewBg.setLayoutParams(parentViewBgLayoutParams);

        RelativeLayout.LayoutParams bottomViewBgLayoutParams = (RelativeLayout.LayoutParams) ivBgBottom.getLayoutParams();
        // When content wins, the bottom image starts 50dp above the content's end; otherwise it
        // sits at the background's bottom, e.g. 1000 - 200 = 800.
        bottomViewBgLayoutParams.topMargin = viewBgHeight > measureMaxHeight ? mTotalHeight - ScreenUtil.dip2px(50) : measureMaxHeight - mBottomViewBgHeight;
        ivBgBottom.setLayoutParams(bottomViewBgLayoutParams);

        RelativeLayout.LayoutParams copyrightLayoutParams = (RelativeLayout.LayoutParams) tvCopyright.getLayoutParams();
        copyrightLayoutParams.topMargin = bottomViewBgLayoutParams.topMargin + (mBottomViewBgHeight - ScreenUtil.dip2px(30));
        tvCopyright.setLayoutParams(copyrightLayoutParams);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_leader_board_area;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button was registered with this listener by addBackBtn; the city entry only
            // shows a toast.
            case R.id.btn_topl_img:
                finish();
                break;
            case R.id.ll_city:
                Toast.makeText(this, CommonUtil.getString(this, R.string.toast_leader_board_city), Toast.LENGTH_SHORT).show();
            default:
                break;
        }
    }
}
