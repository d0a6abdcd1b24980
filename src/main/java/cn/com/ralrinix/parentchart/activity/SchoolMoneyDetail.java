/*
 * Shows the breakdown of a fee read from the launching intent. It sums the fee items' values,
 * shows the total with a currency sign and gives the item values and the total to a round progress
 * bar. It lists the items through MoneyAdapter and shows the description under a fixed label when
 * there is one. onCreate inflates and binds the views before loadView reads them.
 */
package cn.com.ralrinix.parentchart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.MoneyAdapter;
import cn.com.ralrinix.parentchart.bean.FeeItemInfo;
import cn.com.ralrinix.parentchart.bean.FeeView;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.NoScrollListView;
import cn.com.ralrinix.parentchart.view.RoundColorProgressBar;

import com.obravex.common.utils.EmptyUtil;

import java.util.List;

public class SchoolMoneyDetail extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.money_progress)
    RoundColorProgressBar moneyProgress;
    @Bind(R.id.text_allmoney)
    TextView textAllmoney;
    @Bind(R.id.list)
    NoScrollListView list;
    @Bind(R.id.text_desc)
    TextView textDesc;
    /**
     * Running total of the item values. It starts at zero, and loadView adds to it without
     * resetting it first.
     */
    private int allMoney;
    private FeeView feeview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_schoolmoneydetailputong);
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so the activity must be started with extras. If
        // there is no "info" entry, feeview is null and loadView sets up only the back button.
        feeview = (FeeView) getIntent().getExtras().getSerializable("info");
        loadView();
    }

    private void loadView() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchoolMoneyDetail.this.finish();
            }
        });
        if (feeview != null) {
            if (feeview.getFeeItemList() != null && (feeview.getFeeItemList().size() != 0)) {

                for (int i = 0; i < feeview.getFeeItemList().size(); i++) {
                    // Example: items worth 100 and 250 give allMoney 350, shown as ¥350. The bar
                    // then gets a max of 350 and the values [100, 250].
                    allMoney += feeview.getFeeItemList().get(i).getItemValue();
                }
                setRoundProgress(feeview.getFeeItemList(), allMoney);
                textAllmoney.setText("¥" + allMoney);
            }
            // The adapter is set whenever feeview exists, even if the item list is empty or null.
            // In that case the total text and the bar keep their layout defaults.
            list.setAdapter(new MoneyAdapter(this, feeview.getFeeItemList()));
        }
        // The description is shown only when it is non-null and non-empty; otherwise text_desc
        // keeps whatever the layout gives it.
        if (feeview != null && feeview.getContentDescrip() != null && !TextUtils.isEmpty(feeview.getContentDescrip())) {
            textDesc.setText("费用说明：\n" + feeview.getContentDescrip());
        }
    }

    public void setRoundProgress(List<FeeItemInfo> feeItemList , int allMoney) {
        // The method returns before touching the progress bar when EmptyUtil reports the list
        // empty.
        if (EmptyUtil.isListEmpty(feeItemList)) {
            return;
        }
        // The array holds one value per fee item, in list order.
        double[] doubles = new double[feeItemList.size()];

        for (int i = 0; i < feeItemList.size(); i++) {
            doubles[i] = feeItemList.get(i).getItemValue();
        }

        // Stores the total that was passed in; when called from loadView, this is the same value
        // that was just summed.
        this.allMoney = allMoney;
        moneyProgress.setMax(allMoney);
        moneyProgress.setProgress(doubles);
    }
}
