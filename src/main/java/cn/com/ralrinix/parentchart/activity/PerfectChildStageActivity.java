/*
 * Lets the user pick a school stage and returns its grade name. onCreate reads the current
 * childGrade from the intent, registers with EventBus, and loads the grade groups into a
 * ChildAdapter that also receives childGrade. A ClickEventBus event carries two positions, which
 * onEventMainThread resolves to a grade name in datalist while fading in the complete button.
 * Tapping that button returns childGrade with ResultCode.PERFECTCHILDSTAGE; registration in
 * onCreate is paired with unregistering in onDestroy.
 */
package cn.com.ralrinix.parentchart.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.ChildAdapter;
import cn.com.ralrinix.parentchart.bean.ClickEventBus;
import cn.com.ralrinix.parentchart.bean.GradeInfo;
import cn.com.ralrinix.parentchart.bean.ResultCode;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.web.service.GetChildGradeService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PerfectChildStageActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.img_complte)
    ImageView imgComplte;
    @Bind(R.id.text_savename)
    TextView textSavename;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Grade groups from the service; each group has its own gradeList, indexed by the event's
     * second position.
     */
    private List<GradeInfo> datalist;
    /**
     * Starts as the grade passed in and is replaced on each ClickEventBus event, so the result is
     * the last grade tapped.
     */
    private String childGrade;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_perfectchildstage);
        ButterKnife.bind(this);
        // Registering makes onEventMainThread receive ClickEventBus events on the main thread
        // until onDestroy unregisters.
        EventBus.getDefault().register(this);
        textTitle.setText("在读阶段");
        // getExtras returns null if the starting intent carried no extras; a missing key yields a
        // null childGrade.
        childGrade = getIntent().getExtras().getString("childGrade");
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        GetChildGradeService getChildGradeService = new GetChildGradeService(this);
        getChildGradeService.getChildGradeList(new OnResultlistener() {
            @Override
            public void onResult(boolean isSuccessful, int code, Object result) {
                if (isSuccessful) {
                    datalist = (List<GradeInfo>) result;
                    // The adapter gets childGrade, the grade passed in, as of the moment the data
                    // arrives.
                    list.setAdapter(new ChildAdapter(PerfectChildStageActivity.this, datalist, childGrade));
                }
            }
        });
    }

    /**
     * Needs datalist to be loaded by getData before the positions in the event can be resolved.
     */
    public void onEventMainThread(ClickEventBus clickEventBus) {
        // The fade-in runs only on the first event while the button is hidden; later events just
        // update childGrade.
        if (imgComplte.getVisibility() == View.GONE) {
            imgComplte.setVisibility(View.VISIBLE);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imgComplte, "alpha", 0, 1);
            alphaAnimator.setDuration(200);
            alphaAnimator.start();
        }
        // position1 picks the group and position2 the grade inside it; for example, 1 and 2 give
        // the third grade of the second group.
        childGrade = datalist.get(clickEventBus.getPosition1()).getGradeList().get(clickEventBus.getPosition2()).getGradeName();
    }

    @OnClick({R.id.img_back, R.id.img_complte})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_complte:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Returned under the same key this screen reads from its own intent, so the caller
                // can pass it back in on a later visit.
                bundle.putString("childGrade", childGrade);
                intent.putExtras(bundle);
                setResult(ResultCode.PERFECTCHILDSTAGE, intent);
                finish();
                break;
        }
    }
}
