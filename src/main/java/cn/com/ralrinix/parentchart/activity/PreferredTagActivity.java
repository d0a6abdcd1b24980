/*
 * Lets the user pick one sub-tag of a content menu and sends the pick back to the caller. onCreate
 * reads a serialized menu model under "config" and the current index under "position".
 * initChildMenu then adds one TextView per tag to the flow layout and highlights the current one.
 * Tapping a tag, tapping the close image or pressing back all end in setFinish, which returns
 * selectedPosition under "position" and closes the screen with a slide-out animation.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.PreferredMenuModel;
import cn.com.ralrinix.parentchart.bean.SimpleTag;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.view.XCFlowLayout;

import com.obravex.common.utils.ScreenUtil;

import java.util.List;

/**
 * 优质内容子目录页面
 */
public class PreferredTagActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.xc_menu)
    XCFlowLayout xcMenu;
    /**
     * Index of the highlighted tag in the tag list; it is sent back as the result whether or not
     * the user changed it.
     */
    private int selectedPosition;
    private PreferredMenuModel menuModel;
    private final int TAG_POSITION = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_preferred_tag);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        menuModel = (PreferredMenuModel) bundle.getSerializable("config");
        // A missing "position" key reads as 0, so the first tag is highlighted.
        selectedPosition = bundle.getInt("position");
        initChildMenu();
    }


    private void setFinish() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putInt("position", selectedPosition);
        intent.putExtras(bundle);
        // Result code 0 is Activity.RESULT_CANCELED, so the chosen position travels only in the
        // data Intent.
        setResult(0, intent);
        finish();
        overridePendingTransition(R.anim.activtiy_not_operating, R.anim.activtiy_out);
    }

    @Override
    public void onBackPressed() {
        // Back goes through setFinish so the caller still receives a result.
        setFinish();
    }

    /**
     * 从传递过来的数据里把子标签添加到界面上
     */
    public void initChildMenu() {
        List<SimpleTag> tags = menuModel.getListAllTags();
        // With no tags nothing is added and the flow layout stays empty.
        if (tags == null || tags.size() == 0) return;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 0;
        lp.rightMargin = ScreenUtil.dip2px(14);
        lp.topMargin = 0;
        lp.bottomMargin = ScreenUtil.dip2px(14);
        TextView textTag;
        for (int i = 0, size = tags.size(); i < size; i++) {
            textTag = new TextView(this);
            textTag.setText(tags.get(i).getTagName());
            textTag.setTextSize(12);
            textTag.setTag(TAG_POSITION, i);
            // Every tag shares this one id, which is how onClick recognises a tap on any tag.
            textTag.setId(R.id.tv_preferred_child_menu);
            textTag.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(5), ScreenUtil.dip2px(12), ScreenUtil.dip2px(5));
            textTag.setGravity(Gravity.CENTER);
            // If selectedPosition is outside 0 to size-1, no tag starts highlighted.
            if (i == selectedPosition) {
                textTag.setTextColor(getResources().getColor(R.color.white));
                textTag.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
            } else {
                textTag.setTextColor(getResources().getColor(R.color.color6B));
                textTag.setBackground(getResources().getDrawable(R.drawable.shape_bggray));
            }
            textTag.setOnClickListener(this);
            xcMenu.addView(textTag, lp);
        }
    }

    @Override
    @OnClick(R.id.img_close)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                setFinish();
                break;
            case R.id.tv_preferred_child_menu:
                // Clears the previous highlight only when that index exists among the children:
                // with 5 tags and selectedPosition 2, child 2 turns grey before the tapped tag
                // turns white on the accent background.
                if (xcMenu.getChildCount() > selectedPosition) {
                    TextView textTagOld = (TextView) xcMenu.getChildAt(selectedPosition);
                    textTagOld.setTextColor(getResources().getColor(R.color.color6B));
                    textTagOld.setBackground(getResources().getDrawable(R.drawable.shape_bggray));
                }
                TextView textTag = (TextView) v;
                textTag.setTextColor(getResources().getColor(R.color.white));
                textTag.setBackground(getResources().getDrawable(R.drawable.shape_e96c53));
                selectedPosition = (int) v.getTag(TAG_POSITION);
                setFinish();
                break;
        }
    }
}
