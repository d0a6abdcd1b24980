/*
 * Shows a list of tags passed in by the caller and returns the picked tag. onCreate reads the tag
 * list and the current choice from the intent extras and passes them to SimpleTagAdapter. A tap
 * handled by the adapter arrives here as an EventBus ClickEventBus event, which fills tagName and
 * tagId and ends the activity with a result. Closing or going back ends it without setting one.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.SimpleTagAdapter;
import cn.com.ralrinix.parentchart.bean.ClickEventBus;
import cn.com.ralrinix.parentchart.bean.ResultCode;
import cn.com.ralrinix.parentchart.bean.SimpleTag;
import cn.com.ralrinix.parentchart.common.framework.SDKOTranslucentBaseActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChooseTagActivity extends SDKOTranslucentBaseActivity {
    @Bind(R.id.list)
    ListView list;
    private List<SimpleTag> datalist = new ArrayList<>();
    private String tagName;
    private String tagId;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choosetag);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The intent must carry extras holding a serializable List of SimpleTag under "list";
        // tagId and tagName are the current choice, which the adapter receives.
        datalist=(List<SimpleTag>) getIntent().getExtras().getSerializable("list");
        tagId=getIntent().getExtras().getString("tagId");
        tagName=getIntent().getExtras().getString("tagName");
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each ClickEventBus posted while this activity is registered.
     * position1 picks a parent tag and position2 a child under it: for (2, 0) the name comes from
     * the first child of the third tag, while the id is the third tag's own id.
     */
    public void onEventMainThread(ClickEventBus messageEventBus) {
        tagName=datalist.get(messageEventBus.getPosition1()).getListChildrenTags().get(messageEventBus.getPosition2()).getTagName();
        tagId=datalist.get(messageEventBus.getPosition1()).getTagId();
        setFinish();
    }
    private void initView() {
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseTagActivity.this.finish();
                overridePendingTransition(0, R.anim.activtiy_out);
            }
        });
        list.setAdapter(new SimpleTagAdapter(ChooseTagActivity.this,datalist,tagName,tagId));
    }

    private void setFinish(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("tagName",tagName);
        bundle.putString("tagId",tagId);
        intent.putExtras(bundle);
        setResult(ResultCode.CHOOSETAGTYPE, intent);
        finish();
        overridePendingTransition(0, R.anim.activtiy_out);
    }

    /**
     * Leaving by back or by the close icon sets no result, so the caller gets RESULT_CANCELED and
     * no extras.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.activtiy_out);
    }

}
