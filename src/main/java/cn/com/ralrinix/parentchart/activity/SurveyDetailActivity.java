/*
 * Draws the answer breakdown of one survey question passed in by the caller. initView adds a title
 * and a back button. initData then injects the routed extras and replaces the container's content.
 * For research type 0 it shows a ring chart with a colored legend and per-answer percentages; for
 * any other type it shows a list of horizontal bars with percentages. Each percentage is an item's
 * value over the question's total. The detail link that list rows use is hidden on this screen.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.SurveyDataDetailInfo;
import cn.com.ralrinix.parentchart.bean.SurveyDetailInfo;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.RoundColorProgressBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.noober.background.BackgroundLibrary;
import com.obravex.common.utils.ComputeUtil;

import java.util.List;

@Route(path = "/app/SurveyDetailActivity")
public class SurveyDetailActivity extends AbsTitleActivity implements View.OnClickListener {

    @Autowired
    String schoolId;

    @Autowired
    SurveyDetailInfo surveyDetailInfo;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // This is installed in the hook that runs before the content view is set, so views
        // inflated from the layout can pick up the library's background attributes.
        BackgroundLibrary.inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        addTitleName(R.string.title_survey_detail);
        addBackBtn(R.mipmap.newbackblack02, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The extras must be injected before surveyDetailInfo is read below. If the
        // surveyDetailInfo extra was absent, the field stays null and getResearchType throws a
        // NullPointerException.
        ARouter.getInstance().inject(this);
        // Clearing the container first keeps a repeated initData from stacking a second chart
        // under the first.
        llContainer.removeAllViews();
        View vi = null;
        if (surveyDetailInfo.getResearchType() == 0) {
            vi = LayoutInflater.from(this).inflate(R.layout.view_survey_detail_round_progress, null);
            vi.findViewById(R.id.ll_detail).setVisibility(View.GONE);
            ((TextView) vi.findViewById(R.id.tv_question)).setText(surveyDetailInfo.getResearchTitle());

            LinearLayout llDetail = (LinearLayout) vi.findViewById(R.id.ll_item_desc_container);
            LinearLayout llDetailPercentage = (LinearLayout) vi.findViewById(R.id.ll_item_percentage_container);
            RoundColorProgressBar rpb_survey_answer = (RoundColorProgressBar) vi.findViewById(R.id.rpb_survey_answers);
            rpb_survey_answer.setRoundWidth(DpToPxUTil.dip2px(this, 35));
            // The ring's maximum is the question's total. The percentage array below holds raw
            // item values, not percentages, so each segment stands for its value out of that
            // total.
            rpb_survey_answer.setMax(surveyDetailInfo.getItemTotalValue());
            List<SurveyDataDetailInfo> surveyDataDetailInfoList = surveyDetailInfo.getResearchItems();
            int[] colorArray = getResources().getIntArray(R.array.array_color_progress);
            double[] percentage = new double[surveyDataDetailInfoList.size()];
            int i = 0;
            for (SurveyDataDetailInfo surveyDataDetailInfo : surveyDataDetailInfoList) {
                percentage[i] = surveyDataDetailInfo.getItemValue();
                i++;
                View viewDetailPercentage = LayoutInflater.from(this).inflate(R.layout.item_survey_detail_round_progress, null);
                // i has already been incremented, so it equals the list size only on the last
                // item, whose divider is hidden. With three items, only the third row has no
                // divider.
                if (i == surveyDataDetailInfoList.size()) {
                    viewDetailPercentage.findViewById(R.id.view_divider).setVisibility(View.GONE);
                }
                ((TextView) viewDetailPercentage.findViewById(R.id.tv_answer_name)).setText(surveyDataDetailInfo.getItemName());
                // Divide to 3 decimals, round to 2, multiply by 100 and round to a whole number. Example: 1 of 4
                // gives 0.25, shown as 25%.
                int pre = (int) Math.round(ComputeUtil.round(ComputeUtil.div(surveyDataDetailInfo.getItemValue(), surveyDetailInfo.getItemTotalValue(), 3), 2) * 100);
                ((TextView) viewDetailPercentage.findViewById(R.id.tv_answer_percentage)).setText(pre + "%");
                llDetailPercentage.addView(viewDetailPercentage);
                View viewDetail = LayoutInflater.from(this).inflate(R.layout.item_survey_answer_desc, null);
                ((TextView) viewDetail.findViewById(R.id.tv_answer_name)).setText(surveyDataDetailInfo.getItemName());
                // Legend colors cycle through the resource array. With five colors, the seventh
                // item uses (7 - 1) % 5, which is index 1.
                viewDetail.findViewById(R.id.view_answer_color).setBackgroundColor(colorArray[(i - 1) % colorArray.length]);
                llDetail.addView(viewDetail);
            }
            // The values are passed once, after every item has been collected.
            rpb_survey_answer.setProgress(percentage);

        } else {
            vi = LayoutInflater.from(this).inflate(R.layout.view_survey_detail_rect_progress, null);
            ((TextView) vi.findViewById(R.id.tv_question)).setText(surveyDetailInfo.getResearchTitle());
            vi.findViewById(R.id.ll_detail).setVisibility(View.GONE);
            LinearLayout llSurveyData = (LinearLayout) vi.findViewById(R.id.ll_survey_data);
            // Items with a value of zero still get a row here, whereas the survey list skips them.
            for (SurveyDataDetailInfo surveyDataDetailInfo : surveyDetailInfo.getResearchItems()) {
                View viewSurveyDetail = LayoutInflater.from(this).inflate(R.layout.item_survey_detail_rect_progress, null);
                ((TextView) viewSurveyDetail.findViewById(R.id.tv_answer_name)).setText(surveyDataDetailInfo.getItemName());
                // The rounding matches the ring chart: 2 of 3 gives 0.667, which rounds to 0.67
                // and is shown as 67%. The bar's progress is set to the same whole number.
                int pre = (int) Math.round(ComputeUtil.round(ComputeUtil.div(surveyDataDetailInfo.getItemValue(), surveyDetailInfo.getItemTotalValue(), 3), 2) * 100);
                ((TextView) viewSurveyDetail.findViewById(R.id.tv_answer_percentage)).setText(pre + "%");
                ((ProgressBar) viewSurveyDetail.findViewById(R.id.progress_bar_h)).setProgress(pre);
                llSurveyData.addView(viewSurveyDetail);
            }

        }
        llContainer.addView(vi);
    }

    /**
     * Only the btn_topl_img id closes the screen; all other ids are ignored.
     */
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
    protected int setContentView() {
        return R.layout.act_survey_detail;
    }
}
