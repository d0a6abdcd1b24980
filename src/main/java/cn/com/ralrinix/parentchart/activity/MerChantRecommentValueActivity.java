/*
 * Shows a recommendation-value detail screen. onCreate inflates the layout, binds the views and
 * reads a score and a list of SchoolComment from the starting intent's extras. initView then
 * writes the formatted score into a text view and hands the list to a MerchantValueAdapter for the
 * ListView. Tapping the back image finishes the screen.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.MerchantValueAdapter;
import cn.com.ralrinix.parentchart.bean.FormatUtil;
import cn.com.ralrinix.parentchart.bean.SchoolComment;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import java.util.List;

/**
 * 推荐值详情
 */

public class MerChantRecommentValueActivity extends BaseActivity{

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.text_merchantvalue)
    TextView textMerchantvalue;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private List<SchoolComment> datalist;
    private double score;
    private MerchantValueAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_merchantvalue);
        ButterKnife.bind(this);
        // The starting intent must carry extras, and a missing "score" key reads as 0.0. The order
        // matters: ButterKnife.bind above fills the views that initView writes to.
        score = getIntent().getExtras().getDouble("score");
        // The list arrives as a Serializable extra and is cast without a check; the adapter
        // receives it as is.
        datalist = (List<SchoolComment>) getIntent().getExtras().getSerializable("datalist");
        initView();
    }

    private void initView() {
        textTitle.setText("推荐值");
        textMerchantvalue.setText(FormatUtil.m1(score));
        adapter=new MerchantValueAdapter(this,datalist);
        list.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
