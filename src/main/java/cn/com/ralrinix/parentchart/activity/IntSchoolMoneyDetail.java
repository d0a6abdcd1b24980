/*
 * Shows a breakdown of school fees handed over through the launching Intent: a
 * RoundColorProgressBar fed each fee item's value, the summed total, and up to four legend rows.
 * onCreate inflates the layout, binds the views, reads the serialized FeeView under the key "info"
 * and then calls loadView. loadView installs the back button's listener, totals the items into
 * allMoney for the bar and total text, and fills one row per item. Each shown row gets the item's
 * text plus a label, text colour and swatch chosen together by the item's style code. A list
 * longer than four still sets the bar and total but fills no rows.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.FeeItemInfo;
import cn.com.ralrinix.parentchart.bean.FeeView;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.CircleImageView;
import cn.com.ralrinix.parentchart.view.RoundColorProgressBar;

/**
 * 校园 总费用的图表
 */
public class IntSchoolMoneyDetail extends BaseActivity {
    /**
     * Views filled in by the matching ViewBinder when ButterKnife.bind runs in onCreate; before
     * that call they are null, so nothing may touch them earlier.
     */
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.money_progress)
    RoundColorProgressBar moneyProgress;
    @Bind(R.id.text_allmoney)
    TextView textAllmoney;
    @Bind(R.id.img_hengline)
    ImageView imgHengline;
    @Bind(R.id.img_shuline)
    ImageView imgShuline;
    /**
     * Per-row amount text. loadView writes each item's getItemText here, not the numeric value
     * that goes into the total and the bar.
     */
    @Bind(R.id.text_01money)
    TextView text01money;
    @Bind(R.id.text_02money)
    TextView text02money;
    @Bind(R.id.text_03money)
    TextView text03money;
    @Bind(R.id.text_04money)
    TextView text04money;
    /**
     * Row containers, one per legend entry in list order. loadView only ever sets them to VISIBLE,
     * for exactly as many rows as there are items when that count is 1 to 4.
     */
    @Bind(R.id.ll_01)
    LinearLayout ll01;
    @Bind(R.id.ll_02)
    LinearLayout ll02;
    @Bind(R.id.ll_03)
    LinearLayout ll03;
    @Bind(R.id.ll_04)
    LinearLayout ll04;
    /**
     * Colour swatches for the rows; each gets the same colour resource as its row's label text.
     */
    @Bind(R.id.img_01)
    CircleImageView img01;
    @Bind(R.id.img_02)
    CircleImageView img02;
    @Bind(R.id.img_03)
    CircleImageView img03;
    @Bind(R.id.img_04)
    CircleImageView img04;
    /**
     * Row labels, set from the matching item's style code when that code is 1 to 4.
     */
    @Bind(R.id.text_01)
    TextView text01;
    @Bind(R.id.text_02)
    TextView text02;
    @Bind(R.id.text_03)
    TextView text03;
    @Bind(R.id.text_04)
    TextView text04;
    /**
     * Running sum of every item value, kept as an int. It starts at 0 and loadView adds to it
     * without resetting, so it is correct only because loadView runs once per onCreate.
     */
    private  int allMoney=0;
    private  int progress1,progress2,progress3,progress4;
    /**
     * Fee data for this screen, read from the Intent extras in onCreate; it is null when no "info"
     * extra is present, a case loadView checks before using it.
     */
    private FeeView feeview;

    /**
     * Order matters here: setContentView must come before ButterKnife.bind, because the binder
     * looks up every id in the content view and fails on any it cannot find, and loadView must
     * come after bind since it uses the bound fields.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_schoolmoneydetail);
        ButterKnife.bind(this);
        Intent intent =getIntent();
        Bundle bundle = intent.getExtras();

        // The caller must put a Serializable FeeView under "info"; a value of another type fails
        // this cast.
        feeview = (FeeView) bundle.getSerializable("info");
        loadView();
    }

    /**
     * Wires the back button, then draws the bar and total, then fills the legend rows. The bar
     * step is skipped for a null or empty list. The row step returns early for a null list, and
     * for an empty list or one longer than four it matches no branch, so no row is changed.
     */
    private void loadView() {
        // Finishing the activity is the back image's only action; it is registered before any fee
        // data is checked, so it works even when the FeeView is missing.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no FeeView nothing beyond the back listener is set up, and the layout's own texts
        // and visibility stay as inflated.
        if(feeview != null){
            if(feeview.getFeeItemList() != null){
                if(feeview.getFeeItemList().size()!= 0){
                    // Example: item values 300 and 200 give allMoney 0 + 300 + 200 = 500.
                    for (int i=0;i<feeview.getFeeItemList().size();i++){
                        allMoney += feeview.getFeeItemList().get(i).getItemValue();
                    }
                    // values holds the items in list order, so entry i belongs to the same item
                    // that row i+1 shows; for the example it is {300, 200}.
                    double[] values = new double[feeview.getFeeItemList().size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = feeview.getFeeItemList().get(i).getItemValue();
                    }
                    // The maximum is the sum of the same values passed next, so together they
                    // exactly fill the maximum: 300 + 200 against 500 in the example. If every
                    // item value is 0, the maximum is 0 as well.
                    moneyProgress.setMax(allMoney);
                    moneyProgress.setProgress(values);
                    // Shows the integer total after the ¥ sign, so the example reads ¥500.
                    textAllmoney.setText("¥" + allMoney);
                }
            }
            // This return is what protects the size checks below; the block above only guards
            // itself, and calling size on a null list here would throw.
            if(feeview.getFeeItemList() == null){
                return;
            }
            // Branches on the exact count: each branch makes rows 1 to n visible and fills them
            // from items 0 to n-1, for n from 1 to 4. The four branches repeat the same per-item
            // mapping, so a change to a label or colour must be made in every copy.
            if(feeview.getFeeItemList().size() == 1){
                ll01.setVisibility(View.VISIBLE);
                text01money.setText(feeview.getFeeItemList().get(0).getItemText());
                // The style code picks label, text colour and swatch together; for example code 3
                // gives the label "餐费" with colour resource colorF76548 on both the text and the
                // swatch. A code outside 1 to 4 matches no case, so the row is shown with its
                // amount but keeps whatever label and colour the layout defines.
                switch (feeview.getFeeItemList().get(0).getItemStyle()) {
                    case 1:
                        text01.setText("学费");
                        text01.setTextColor(getResources().getColor(R.color.color22D6BE));
                        // setImageResource is given a colour resource id, so the circular swatch
                        // is filled with the same colour as the label text.
                        img01.setImageResource(R.color.color22D6BE);
                        break;
                    case 2:
                        text01.setText("校车");
                        text01.setTextColor(getResources().getColor(R.color.colorFF8737));
                        img01.setImageResource(R.color.colorFF8737);
                        break;
                    case 3:
                        text01.setText("餐费");
                        text01.setTextColor(getResources().getColor(R.color.colorF76548));
                        img01.setImageResource(R.color.colorF76548);
                        break;
                    case 4:
                        text01.setText("其他");
                        text01.setTextColor(getResources().getColor(R.color.colorFFDB47));
                        img01.setImageResource(R.color.colorFFDB47);
                        break;
                }
            }else if(feeview.getFeeItemList().size() == 2){
                // Two items: rows 1 and 2 are shown, and row 1 is filled exactly as in the
                // one-item case.
                ll01.setVisibility(View.VISIBLE);
                ll02.setVisibility(View.VISIBLE);
                text01money.setText(feeview.getFeeItemList().get(0).getItemText());
                switch (feeview.getFeeItemList().get(0).getItemStyle()) {
                    case 1:
                        text01.setText("学费");
                        text01.setTextColor(getResources().getColor(R.color.color22D6BE));
                        img01.setImageResource(R.color.color22D6BE);
                        break;
                    case 2:
                        text01.setText("校车");
                        text01.setTextColor(getResources().getColor(R.color.colorFF8737));
                        img01.setImageResource(R.color.colorFF8737);
                        break;
                    case 3:
                        text01.setText("餐费");
                        text01.setTextColor(getResources().getColor(R.color.colorF76548));
                        img01.setImageResource(R.color.colorF76548);
                        break;
                    case 4:
                        text01.setText("其他");
                        text01.setTextColor(getResources().getColor(R.color.colorFFDB47));
                        img01.setImageResource(R.color.colorFFDB47);
                        break;
                }
                // The second item goes to row 2 with the same style mapping, using text02 and
                // img02.
                text02money.setText(feeview.getFeeItemList().get(1).getItemText());
                switch (feeview.getFeeItemList().get(1).getItemStyle()) {
                    case 1:
                        text02.setText("学费");
                        text02.setTextColor(getResources().getColor(R.color.color22D6BE));
                        img02.setImageResource(R.color.color22D6BE);
                        break;
                    case 2:
                        text02.setText("校车");
                        text02.setTextColor(getResources().getColor(R.color.colorFF8737));
                        img02.setImageResource(R.color.colorFF8737);
                        break;
                    case 3:
                        text02.setText("餐费");
                        text02.setTextColor(getResources().getColor(R.color.colorF76548));
                        img02.setImageResource(R.color.colorF76548);
                        break;
                    case 4:
                        text02.setText("其他");
                        text02.setTextColor(getResources().getColor(R.color.colorFFDB47));
                        img02.setImageResource(R.color.colorFFDB47);
                        break;
                }
            }else if(feeview.getFeeItemList().size() == 3){
                // Three items: rows 1 to 3 are shown and filled from items 0, 1 and 2.
                ll01.setVisibility(View.VISIBLE);
                ll02.setVisibility(View.VISIBLE);
                ll03.setVisibility(View.VISIBLE);
                text01money.setText(feeview.getFeeItemList().get(0).getItemText());
                switch (feeview.getFeeItemList().get(0).getItemStyle()) {
                    case 1:
                        text01.setText("学费");
                        text01.setTextColor(getResources().getColor(R.color.color22D6BE));
                        img01.setImageResource(R.color.color22D6BE);
                        break;
                    case 2:
                        text01.setText("校车");
                        text01.setTextColor(getResources().getColor(R.color.colorFF8737));
                        img01.setImageResource(R.color.colorFF8737);
                        break;
                    case 3:
                        text01.setText("餐费");
                        text01.setTextColor(getResources().getColor(R.color.colorF76548));
                        img01.setImageResource(R.color.colorF76548);
                        break;
                    case 4:
                        text01.setText("其他");
                        text01.setTextColor(getResources().getColor(R.color.colorFFDB47));
                        img01.setImageResource(R.color.colorFFDB47);
                        break;
                }
                text02money.setText(feeview.getFeeItemList().get(1).getItemText());
                switch (feeview.getFeeItemList().get(1).getItemStyle()) {
                    case 1:
                        text02.setText("学费");
                        text02.setTextColor(getResources().getColor(R.color.color22D6BE));
                        img02.setImageResource(R.color.color22D6BE);
                        break;
                    case 2:
                        text02.setText("校车");
                        text02.setTextColor(getResources().getColor(R.color.colorFF8737));
                        img02.setImageResource(R.color.colorFF8737);
                        break;
                    case 3:
                        text02.setText("餐费");
                        text02.setTextColor(getResources().getColor(R.color.colorF76548));
                        img02.setImageResource(R.color.colorF76548);
                        break;
                    case 4:
                        text02.setText("其他");
                        text02.setTextColor(getResources().getColor(R.color.colorFFDB47));
                        img02.setImageResource(R.color.colorFFDB47);
                        break;
                }
                // The third item fills row 3 through text03, text03money and img03.
                text03money.setText(feeview.getFeeItemList().get(2).getItemText());
                switch (feeview.getFeeItemList().get(2).getItemStyle()) {
                    case 1:
                        text03.setText("学费");
                        text03.setTextColor(getResources().getColor(R.color.color22D6BE));
                        img03.setImageResource(R.color.color22D6BE);
                        break;
                    case 2:
                        text03.setText("校车");
                        text03.setTextColor(getResources().getColor(R.color.colorFF8737));
                        img03.setImageResource(R.color.colorFF8737);
                        break;
                    case 3:
                        text03.setText("餐费");
                        text03.setTextColor(getResources().getColor(R.color.colorF76548));
                        img03.setImageResource(R.color.colorF76548);
                        break;
                    case 4:
                        text03.setText("其他");
                        text03.setTextColor(getResources().getColor(R.color.colorFFDB47));
                        img03.setImageResource(R.color.colorFFDB47);
                        break;
                }
            }else if(feeview.getFeeItemList().size() == 4){
                // Four items is the largest count with rows; with a fifth item no branch matches,
                // though it still counts toward the total and the bar.
                ll01.setVisibility(View.VISIBLE);
                ll02.setVisibility(View.VISIBLE);
                ll03.setVisibility(View.VISIBLE);
                ll04.setVisibility(View.VISIBLE);
                text01money.setText(feeview.getFeeItemList().get(0).getItemText());
                switch (feeview.getFeeItemList().get(0).getItemStyle()) {
                    case 1:
                        text01.setText("学费");
                        text01.setTextColor(getResources().getColor(R.color.color22D6BE));
                        img01.setImageResource(R.color.color22D6BE);
                        break;
                    case 2:
                        text01.setText("校车");
                        text01.setTextColor(getResources().getColor(R.color.colorFF8737));
                        img01.setImageResource(R.color.colorFF8737);
                        break;
                    case 3:
                        text01.setText("餐费");
                        text01.setTextColor(getResources().getColor(R.color.colorF76548));
                        img01.setImageResource(R.color.colorF76548);
                        break;
                    case 4:
                        text01.setText("其他");
                        text01.setTextColor(getResources().getColor(R.color.colorFFDB47));
                        img01.setImageResource(R.color.colorFFDB47);
                        break;
                }
                text02money.setText(feeview.getFeeItemList().get(1).getItemText());
                switch (feeview.getFeeItemList().get(1).getItemStyle()) {
                    case 1:
                        text02.setText("学费");
                        text02.setTextColor(getResources().getColor(R.color.color22D6BE));
                        img02.setImageResource(R.color.color22D6BE);
                        break;
                    case 2:
                        text02.setText("校车");
                        text02.setTextColor(getResources().getColor(R.color.colorFF8737));
                        img02.setImageResource(R.color.colorFF8737);
                        break;
                    case 3:
                        text02.setText("餐费");
                        text02.setTextColor(getResources().getColor(R.color.colorF76548));
                        img02.setImageResource(R.color.colorF76548);
                        break;
                    case 4:
                        text02.setText("其他");
                        text02.setTextColor(getResources().getColor(R.color.colorFFDB47));
                        img02.setImageResource(R.color.colorFFDB47);
                        break;
                }
                text03money.setText(feeview.getFeeItemList().get(2).getItemText());
                switch (feeview.getFeeItemList().get(2).getItemStyle()) {
                    case 1:
                        text03.setText("学费");
                        text03.setTextColor(getResources().getColor(R.color.color22D6BE));
                        img03.setImageResource(R.color.color22D6BE);
                        break;
                    case 2:
                        text03.setText("校车");
                        text03.setTextColor(getResources().getColor(R.color.colorFF8737));
                        img03.setImageResource(R.color.colorFF8737);
                        break;
                    case 3:
                        text03.setText("餐费");
                        text03.setTextColor(getResources().getColor(R.color.colorF76548));
                        img03.setImageResource(R.color.colorF76548);
                        break;
                    case 4:
                        text03.setText("其他");
                        text03.setTextColor(getResources().getColor(R.color.colorFFDB47));
                        img03.setImageResource(R.color.colorFFDB47);
                        break;
                }
                // The fourth item fills row 4, the last row bound in this activity.
                text04money.setText(feeview.getFeeItemList().get(3).getItemText());
                switch (feeview.getFeeItemList().get(3).getItemStyle()) {
                    case 1:
                        text04.setText("学费");
                        text04.setTextColor(getResources().getColor(R.color.color22D6BE));
                        img04.setImageResource(R.color.color22D6BE);
                        break;
                    case 2:
                        text04.setText("校车");
                        text04.setTextColor(getResources().getColor(R.color.colorFF8737));
                        img04.setImageResource(R.color.colorFF8737);
                        break;
                    case 3:
                        text04.setText("餐费");
                        text04.setTextColor(getResources().getColor(R.color.colorF76548));
                        img04.setImageResource(R.color.colorF76548);
                        break;
                    case 4:
                        text04.setText("其他");
                        text04.setTextColor(getResources().getColor(R.color.colorFFDB47));
                        img04.setImageResource(R.color.colorFFDB47);
                        break;
                }
            }
        }
    }

}
