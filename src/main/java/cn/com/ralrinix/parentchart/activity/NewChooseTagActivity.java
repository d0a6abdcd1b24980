/*
 * Shows the tags passed in the launching intent as tappable chips in an XCFlowLayout. The chip
 * whose name equals the "tagName" extra is highlighted. Tapping a chip returns that tag's list
 * index under "id" with result code 100 and closes the screen. The close icon and the back key
 * also close it but set no result here. Every exit uses the same closing animation.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.common.framework.SDKOTranslucentBaseActivity;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewChooseTagActivity extends SDKOTranslucentBaseActivity {

    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.xc_Layout)
    XCFlowLayout xcLayout;
    private List<TagInfo> datalist = new ArrayList<TagInfo>();
    private String tagName;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_newchoosetag);
        ButterKnife.bind(this);

        // Assumes the intent carries extras: "tagName" may be absent, in which case no chip is
        // highlighted, and "list" replaces the initial empty list.
        tagName = getIntent().getExtras().getString("tagName");
        datalist = (List<TagInfo>) getIntent().getExtras().getSerializable("list");

        loadView();

    }

    private void loadView() {

        // One LayoutParams object is shared by every chip, giving 10dp of space to the right of
        // and above each one.
        LinearLayout.LayoutParams mLp = new
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLp.leftMargin = 0;
        mLp.rightMargin = DpToPxUTil.dip2px(this, 10);
        mLp.topMargin = DpToPxUTil.dip2px(this, 10);
        mLp.bottomMargin = 0;
        // An empty list produces no chips, leaving only the close icon.
        for (int i = 0; i < datalist.size(); i++) {

            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setText(datalist.get(i).getTagName());
            textView.setPadding(DpToPxUTil.dip2px(this, 14), DpToPxUTil.dip2px(this, 9),
                    DpToPxUTil.dip2px(this, 14), DpToPxUTil.dip2px(this, 9));
            textView.setTextSize(12);

            // Matching is by name, so several tags with the same name as tagName would all be
            // highlighted.
            if (tagName != null && tagName.equals(datalist.get(i).getTagName())) {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.theme6dp));
            } else {
                textView.setTextColor(getResources().getColor(R.color.color4A));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.f46dp));
            }

            // the view id is the tag's index in datalist
            textView.setId(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads back the index that was stored as the view id.
                    Close(v.getId());
                }
            });

            xcLayout.addView(textView, mLp);

        }
    }

    private void Close(int id) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        intent.putExtras(bundle);
        // The caller receives the chosen index under "id" alongside result code 100.
        setResult(100, intent);
        finish();
        overridePendingTransition(0, R.anim.activtiy_out);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {

        // Leaves without setting a result, unlike a chip tap.
        finish();
        overridePendingTransition(0, R.anim.activtiy_out);


    }

    @OnClick(R.id.img_close)
    public void onClick() {
        // Same exit as the back key.
        finish();
        overridePendingTransition(0, R.anim.activtiy_out);
    }
}
