/*
 * Lists the surveys for schoolId page by page, drawing each survey as a chart of its answers, with
 * pull to refresh and pull-up loading. initData injects schoolId and starts a refresh through the
 * refresh layout. onRefresh resets pageIndex to 1 and onLoadMore advances it, and both then call
 * getData. getData's callback replaces the list on a refresh result and appends rows on a
 * load-more result. Tapping a survey's detail area opens SurveyDetailActivity with that survey.
 * pageIndex is the one piece of state shared by the refresh handlers and the service callback.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SurveyDataDetailInfo;
import cn.com.ralrinix.parentchart.bean.SurveyDetailInfo;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.RoundColorProgressBar;
import cn.com.ralrinix.parentchart.view.pullrefreshscrollview.PullToRefreshLayout;
import cn.com.ralrinix.parentchart.web.service.SurveyService;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.classic.common.RefreshMultipleStatusView;
import com.obravex.common.listener.OnLoadResultListener;
import com.obravex.common.utils.ComputeUtil;

import java.util.List;

@Route(path = "/app/SurveyListActivity")
public class SurveyListActivity extends AbsTitleActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {


    @Bind(R.id.msv_survey)
    RefreshMultipleStatusView msvSurvey;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.ll_survey)
    LinearLayout llSurvey;
    @Autowired
    String schoolId;
    private int pageIndex = 1;

    @Override
    protected void initView() {
        super.initView();
        addTitleName(R.string.title_survey_detail);
        addBackBtn(R.mipmap.newbackblack02, this);
        ButterKnife.bind(this);
        // The listener is set after ButterKnife.bind, because refreshView is null until then.
        refreshView.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // schoolId is injected before the first load starts, so getData sends the routed value.
        ARouter.getInstance().inject(this);
        refreshView.autoRefresh();
    }

    private void getData() {
        new SurveyService(this).getSurveyList(schoolId, pageIndex, new OnLoadResultListener() {
            @Override
            public void onResult(boolean result, boolean isRefresh, int code, Object data) {
                // The refresh or load-more indicator is closed with SUCCEED whatever the outcome.
                // Which indicator is closed follows the service's isRefresh flag, not pageIndex.
                if (isRefresh) {
                    refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    refreshView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                if (result) {
                    msvSurvey.showContent();
                    if (isRefresh) {
                        // A successful refresh replaces the rows and turns load more back on,
                        // since an empty or failed refresh turns it off.
                        llSurvey.removeAllViews();
                        addList((List<SurveyDetailInfo>) data);
                        refreshView.setLoaMore(true);
                    } else {
                        addList((List<SurveyDetailInfo>) data);
                    }
                } else {
                    // Code -6 on a refresh shows the empty state, and any other refresh failure
                    // shows the error state. Both clear the rows and turn off load more.
                    if (code == -6 && isRefresh) {
                        msvSurvey.showEmpty();
                        llSurvey.removeAllViews();
                        refreshView.setLoaMore(false);
                    } else {
                        if (isRefresh) {
                            msvSurvey.showError();
                            llSurvey.removeAllViews();
                            refreshView.setLoaMore(false);
                        } else {
                            // A failed load-more rolls the page back, so the next pull-up asks for
                            // the same page again. Failing on page 3 leaves pageIndex at 2, and
                            // onLoadMore raises it to 3 once more. The returned data is shown as
                            // the toast text.
                            pageIndex--;
                            Toast.makeText(SurveyListActivity.this, data + "", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }


    /**
     * Appends one view per survey to llSurvey without clearing it; the refresh path clears the
     * rows before calling this.
     */
    private void addList(List<SurveyDetailInfo> surveyDetailInfoFinalList) {
        for (final SurveyDetailInfo surveyDetailInfoFinal : surveyDetailInfoFinalList) {
            View vi = null;
            if (surveyDetailInfoFinal.getResearchType() == 0) {
                vi = LayoutInflater.from(this).inflate(R.layout.view_survey_detail_round_progress, null);
                // The list keeps only the color legend: per-answer percentages are hidden and
                // answer names are cut to one line.
                vi.findViewById(R.id.ll_item_percentage_container).setVisibility(View.GONE);
                ((TextView) vi.findViewById(R.id.tv_question)).setText(surveyDetailInfoFinal.getResearchTitle());

                LinearLayout llDetail = (LinearLayout) vi.findViewById(R.id.ll_item_desc_container);
                RoundColorProgressBar rpb_survey_answer = (RoundColorProgressBar) vi.findViewById(R.id.rpb_survey_answers);
                rpb_survey_answer.setRoundWidth(DpToPxUTil.dip2px(this, 35));
                rpb_survey_answer.setMax(surveyDetailInfoFinal.getItemTotalValue());
                List<SurveyDataDetailInfo> surveyDataDetailInfoList = surveyDetailInfoFinal.getResearchItems();
                int[] colorArray = getResources().getIntArray(R.array.array_color_progress);
                double[] percentage = new double[surveyDataDetailInfoList.size()];
                int i = 0;
                for (SurveyDataDetailInfo surveyDataDetailInfo : surveyDataDetailInfoList) {
                    // As on the detail screen, the ring gets raw item values measured against the
                    // total, and legend colors cycle through the color array by item position.
                    percentage[i] = surveyDataDetailInfo.getItemValue();
                    i++;

                    View viewDetail = LayoutInflater.from(this).inflate(R.layout.item_survey_answer_desc, null);
                    TextView tv_answer_name = ((TextView) viewDetail.findViewById(R.id.tv_answer_name));
                    tv_answer_name.setMaxLines(1);
                    tv_answer_name.setText(surveyDataDetailInfo.getItemName());
                    viewDetail.findViewById(R.id.view_answer_color).setBackgroundColor(colorArray[(i - 1) % colorArray.length]);
                    llDetail.addView(viewDetail);
                }
                rpb_survey_answer.setProgress(percentage);

            } else {
                vi = LayoutInflater.from(this).inflate(R.layout.view_survey_detail_rect_progress, null);
                ((TextView) vi.findViewById(R.id.tv_question)).setText(surveyDetailInfoFinal.getResearchTitle());
                LinearLayout llSurveyData = (LinearLayout) vi.findViewById(R.id.ll_survey_data);
                for (SurveyDataDetailInfo surveyDataDetailInfo : surveyDetailInfoFinal.getResearchItems()) {
                    // Answers with a value of zero get no bar in the list, although the detail
                    // screen shows them.
                    if (surveyDataDetailInfo.getItemValue() == 0) {
                        continue;
                    }
                    View viewSurveyDetail = LayoutInflater.from(this).inflate(R.layout.item_survey_detail_rect_progress, null);
                    ((TextView) viewSurveyDetail.findViewById(R.id.tv_answer_name)).setText(surveyDataDetailInfo.getItemName());
                    // The rounding matches the detail screen: 1 of 3 gives 0.333, which rounds to
                    // 0.33 and is shown as 33%.
                    int pre = (int) Math.round(ComputeUtil.round(ComputeUtil.div(surveyDataDetailInfo.getItemValue(), surveyDetailInfoFinal.getItemTotalValue(), 3), 2) * 100);
                    ((TextView) viewSurveyDetail.findViewById(R.id.tv_answer_percentage)).setText(pre + "%");
                    ((ProgressBar) viewSurveyDetail.findViewById(R.id.progress_bar_h)).setProgress(pre);
                    llSurveyData.addView(viewSurveyDetail);
                }

            }
            // The survey variable is final so the anonymous listener can capture it. The keys
            // surveyDetailInfo and schoolId must match the ones SurveyDetailActivity's injector
            // reads.
            vi.findViewById(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/app/SurveyDetailActivity")
                            .withSerializable("surveyDetailInfo", surveyDetailInfoFinal)
                            .withString("schoolId", schoolId).navigation(SurveyListActivity.this);
                }
            });
            llSurvey.addView(vi);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topl_img:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh always restarts at page 1. onLoadMore increments first, so the first pull-up
        // after a refresh requests page 2.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        pageIndex++;
        getData();
    }


    @Override
    protected int setContentView() {
        return R.layout.act_survey_list;
    }
}
