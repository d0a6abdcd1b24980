/*
 * Shows a list of hot tags from the server, lets the user mark some, and hands the marked ones
 * back to the caller. startMe launches the screen for a result, passing the tags chosen so far.
 * initView builds the title bar and an empty list, and initData reads the passed tags and fetches
 * the server list, pre-marking each tag whose id matches a passed one. The right title button
 * collects every selected entry from the adapter and returns them under EXTRA_KEY_TAGS with
 * RESULT_CODE_SELECTED_TAGS.
 */
package cn.com.ralrinix.parentchart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.RalriNixTagsAdapter;
import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.common.framework.AbsTitleActivity;
import cn.com.ralrinix.parentchart.web.service.RalriNixService;

import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnResultListener;
import com.obravex.common.utils.CommonUtil;
import com.obravex.common.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择标签
 */
public class SelectRalriNixTagActivity extends AbsTitleActivity implements View.OnClickListener {
    /**
     * The same key carries both the incoming tags and the returned selection, so callers read the
     * reply under it too.
     */
    public static final String EXTRA_KEY_TAGS = "tags";
    /**
     * These codes let the caller match this screen's reply in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECTED_TAGS = 110;
    public static final int RESULT_CODE_SELECTED_TAGS = 111;

    @Bind(R.id.recycler_tags)
    RecyclerView recyclerTags;

    private TextView tvTopRight;

    private RalriNixTagsAdapter mAdapter;

    /**
     * Tags passed in by the caller, used only to pre-mark matching server tags; the reply is
     * rebuilt from the adapter instead.
     */
    private ArrayList<TagInfo> selectedTagList;//已经选择的标签

    /**
     * context has to be an Activity because of the cast, since startActivityForResult needs one to
     * deliver the reply.
     */
    public static final void startMe(Context context, ArrayList<TagInfo> tagList) {
        Intent intent = new Intent(context, SelectRalriNixTagActivity.class);
        intent.putExtra(EXTRA_KEY_TAGS, tagList);

        ((Activity) context).
                startActivityForResult(intent, REQUEST_CODE_SELECTED_TAGS);
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);

        addTitleName("选择标签");
        addBackBtn(R.mipmap.sback, this);
        tvTopRight = (TextView) findViewById(R.id.btn_topr_txt);
        tvTopRight.setText("确定");
        tvTopRight.setOnClickListener(this);
        // The confirm button starts in its normal, clickable look, so the user can confirm with no
        // tag selected.
        switchPublishState(true);

        recyclerTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with an empty list so the RecyclerView has an adapter before the network reply
        // arrives; getData later fills it through setList.
        recyclerTags.setAdapter(mAdapter = new RalriNixTagsAdapter(Collections.EMPTY_LIST));
    }

    @Override
    protected void initData() {
        super.initData();
        // getData iterates this list, so the caller must supply one even when it is empty.
        selectedTagList = (ArrayList<TagInfo>) getIntent().getSerializableExtra(EXTRA_KEY_TAGS);
        getData();
    }


    private void getData() {
        LoadingUtil.showLoading(this);
        new RalriNixService(this, "Topic/GetHotTagList")
                .getRalriNixTags(new OnResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, int errorCode, Object obj) {
                        LoadingUtil.hidding();
                        if (isSuccess) {
                            List<TagInfo> data = (List<TagInfo>) obj;
                            // A null or empty server list leaves the adapter unchanged.
                            if (!EmptyUtil.isListEmpty(data)) {
                                // Matching goes by tag id, not by object identity. For example,
                                // passed ids 3 and 7 against server ids 1, 3 and 5 mark only the
                                // entry with id 3, and the break stops at the first match for each
                                // passed tag.
                                for (TagInfo tagInfo : selectedTagList) {
                                    for (TagInfo tagEntry : data) {
                                        if (tagEntry.getTagId().equals(tagInfo.getTagId())) {
                                            tagEntry.setSelected(true);
                                            break;
                                        }
                                    }
                                }
                                mAdapter.setList(data);
                            }
                        } else {
                            // On failure obj is cast to String, so the service must pass its
                            // message text.
                            Toast.makeText(SelectRalriNixTagActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * 切换发布的状态
     *
     * @param isNormal 是否正常状态
     */
    private void switchPublishState(boolean isNormal) {
        // Normal state gives white text on shape_e96c53 and a clickable button; the other state
        // gives colorAB text on shape_bggray and stops clicks.
        if (isNormal) {
            tvTopRight.setTextColor(CommonUtil.getColor(this, R.color.white));
            tvTopRight.setBackground(CommonUtil.getDrawable(this, R.drawable.shape_e96c53));
        } else {
            tvTopRight.setTextColor(CommonUtil.getColor(this, R.color.colorAB));
            tvTopRight.setBackground(CommonUtil.getDrawable(this, R.drawable.shape_bggray));
        }
        tvTopRight.setClickable(isNormal);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind recyclerTags is null, so nothing may touch it once the screen is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topl_img:
                // Finishing without setResult leaves the caller with the default cancelled result.
                finish();
                break;
            case R.id.btn_topr_txt:
                List<TagInfo> tagList = mAdapter.getList();
                // This local list shadows the field, so the reply holds whatever the adapter
                // entries report as selected now.
                ArrayList<TagInfo> selectedTagList = new ArrayList<>();
                for (TagInfo tagEntry : tagList) {
                    if (tagEntry.isSelected()) {
                        selectedTagList.add(tagEntry);
                    }
                }
                // The target class is never started; setResult only carries the extras back to the
                // caller.
                Intent intent = new Intent(this, RalriNixActivity.class);
                intent.putExtra(EXTRA_KEY_TAGS, selectedTagList);
                setResult(RESULT_CODE_SELECTED_TAGS, intent);
                finish();
                break;
        }

    }

    @Override
    protected int setContentView() {
        // Layout ids handed to AbsTitleActivity for the body and the title bar.
        return R.layout.act_ask_parents_tags;
    }

    @Override
    protected int setTitleView() {
        return R.layout.gp_title_publish;
    }
}
