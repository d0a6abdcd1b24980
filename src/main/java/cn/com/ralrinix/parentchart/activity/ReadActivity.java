/*
 * Lets the user pick tags from two grids and saves the choice to the user profile. onCreate reads
 * a title and two optional serializable tag lists from the intent. getData builds one boolean
 * array per list from each tag's followed flag, and loadView shows the lists and flips those
 * arrays on item clicks. Saving collects the ids of all selected tags and sends them through
 * ChangeUserInfoService; on success the updated UserInfo goes back to the caller as the activity
 * result.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.TagAdapterTo;
import cn.com.ralrinix.parentchart.bean.ResultCode;
import cn.com.ralrinix.parentchart.bean.TagInfo;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import java.util.ArrayList;
import java.util.List;

public class ReadActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.grid_study)
    GridView gridStudy;
    @Bind(R.id.grid_ccomplishment)
    GridView gridCcomplishment;
    private String title;
    private List<TagInfo> tagA;
    private List<TagInfo> tagB;
    /**
     * Selection state for tagA by position: index i matches tagA.get(i) and grid item i. It stays
     * null if there is no tagA extra.
     */
    private boolean[] study;
    /**
     * Rebuilt on each save, with tagA ids before tagB ids.
     */
    private List<String> taglist1 = new ArrayList<>();
    /**
     * Same as study, for tagB and the second grid.
     */
    private boolean[] ccomplishment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userread);
        ButterKnife.bind(this);
        rlSave.setVisibility(View.VISIBLE);
        title = getIntent().getExtras().getString("title");
        textTitle.setText(title);
        getData();
    }

    private void getData() {

        if (getIntent().getExtras().getSerializable("tagA") != null) {
            tagA = (List<TagInfo>) getIntent().getExtras().getSerializable("tagA");
            // A new boolean array starts all false, so only followed tags are set true; followed
            // flags [true, false, true] give study [true, false, true].
            study = new boolean[tagA.size()];
            for (int i = 0; i < tagA.size(); i++) {
                if (tagA.get(i).isFollowed()) {
                    study[i] = true;
                }
            }
        }
        if (getIntent().getExtras().getSerializable("tagB") != null) {
            tagB = (List<TagInfo>) getIntent().getExtras().getSerializable("tagB");
            ccomplishment = new boolean[tagB.size()];
            for (int i = 0; i < tagB.size(); i++) {
                if (tagB.get(i).isFollowed()) {
                    ccomplishment[i] = true;
                }
            }
        }
        loadView();
    }

    private void loadView() {
        gridStudy.setAdapter(new TagAdapterTo(this, tagA));
        gridCcomplishment.setAdapter(new TagAdapterTo(this, tagB));
        gridStudy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int i, long l) {
                // The click flips both the array entry and the item's checkmark, which keeps the
                // two in step.
                ImageView imgChoose = (ImageView) view.findViewById(R.id.img_choosetag);
                if (study[i]) {
                    imgChoose.setVisibility(View.INVISIBLE);
                    study[i] = false;
                } else {
                    imgChoose.setVisibility(View.VISIBLE);
                    study[i] = true;
                }
            }
        });
        gridCcomplishment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int i, long l) {
                ImageView imgChoose = (ImageView) view.findViewById(R.id.img_choosetag);
                if (ccomplishment[i]) {
                    imgChoose.setVisibility(View.INVISIBLE);
                    ccomplishment[i] = false;
                } else {
                    imgChoose.setVisibility(View.VISIBLE);
                    ccomplishment[i] = true;
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.rl_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_save:
                save();
                break;
        }
    }

    private void save() {
        taglist1 = new ArrayList<>();
        // The null checks skip a list whose extra was absent. With study [true, false, true] and
        // ccomplishment [false, true], the list holds tagA ids 0 and 2, then tagB id 1.
        for (int i = 0; study != null && i < study.length; i++) {
            if (study[i]) {
                taglist1.add(tagA.get(i).getTagId());
            }
        }
        for (int i = 0; ccomplishment != null && i < ccomplishment.length; i++) {
            if (ccomplishment[i]) {
                taglist1.add(tagB.get(i).getTagId());
            }
        }
        ChangeUserInfoService changeUserInfoService = new ChangeUserInfoService(this);

        // Only the thirteenth argument, the tag id list, is filled; every other field is passed as
        // null.
        changeUserInfoService.ChangUserInfo(null, null, null, null,
                null, null, null, null, null, null,
                null, null, taglist1, null, null,
                null, null, null,
                new OnResultlistener() {
                    @Override
                    public void onResult(boolean isSuccess, int state, Object obj) {
                        if (isSuccess) {

                            // On success obj is read as the updated UserInfo and passed back under
                            // the "info" key.
                            UserInfo info = (UserInfo) obj;
                            Toast.makeText(ReadActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("info", info);
                            intent.putExtras(bundle);
                            setResult(ResultCode.NICKACTIVITY, intent);
                            // Finishing right after setResult delivers the result to the caller.
                            finish();
                        } else {
                            // On failure obj is shown as the error message.
                            Toast.makeText(ReadActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
                        }


                    }


                });

    }
}
