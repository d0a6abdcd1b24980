/*
 * Shows a child's school stage and subscribed school, taken from the UserInfo passed in the
 * launching intent, and lets the user change either one through a picker screen opened for a
 * result. A stage result is shown at once and then saved through ChangeUserInfoService. A school
 * result is sent to SubscribeSchoolervice and shown only if that call succeeds. The apply icon
 * opens a web page for the city stored in CommonPreference.
 */
package cn.com.ralrinix.parentchart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.Config;
import cn.com.ralrinix.parentchart.bean.RequectCode;
import cn.com.ralrinix.parentchart.bean.ResultCode;
import cn.com.ralrinix.parentchart.bean.UserInfo;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.SubscribeSchoolervice;

import com.obravex.common.dialog.LoadingUtil;

/**
 * Description :学校信息
 */

public class PerfectSchoolInfoActivity  extends BaseActivity{
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_stage)
    TextView textStage;
    @Bind(R.id.rl_stage)
    RelativeLayout rlStage;
    @Bind(R.id.text_school)
    TextView textSchool;
    @Bind(R.id.rl_school)
    RelativeLayout rlSchool;
    @Bind(R.id.img_apply)
    ImageView imgApply;


    /**
     * Read once from the "userInfo" extra in onCreate and used only by initView to fill the
     * labels.
     */
    private UserInfo userInfo;
    /**
     * Holds the grade currently shown. It is seeded from userInfo, passed to the stage picker
     * under "childGrade", and overwritten when that picker returns.
     */
    private String childGrade;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_perfectschollinfo);
        ButterKnife.bind(this);
        userInfo = (UserInfo) getIntent().getExtras().getSerializable("userInfo");
        childGrade=userInfo.getChildGrade();
        initView();

    }

    private void initView() {
        textTitle.setText("在读信息");
        // A null grade leaves the stage label with whatever text the layout gives it.
        if (childGrade!=null){
            textStage.setText(childGrade);
        }
        // A null or empty subscribed school name shows the "去完善" prompt instead, so the school
        // label always gets text from one of the two branches.
        if (userInfo.getSubscribeSchoolName()!=null&&!TextUtils.isEmpty(userInfo.getSubscribeSchoolName())){
            textSchool.setText(userInfo.getSubscribeSchoolName());
        }else {
            textSchool.setText("去完善");
        }

    }

    @OnClick({R.id.img_back, R.id.rl_stage, R.id.rl_school,R.id.img_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_stage:
                Bundle stageBundle = new Bundle();
                stageBundle.putString("childGrade", childGrade);
                // The stage and school pickers share a request code. onActivityResult tells them
                // apart by result code alone.
                ActivityJump.jumpforResultActivity(PerfectSchoolInfoActivity.this, PerfectChildStageActivity.class, stageBundle, RequectCode.PERFECTSCHOOLINFO);
                break;
            case R.id.rl_school:
                // No bundle is passed, so the school picker is opened without the current school.
                ActivityJump.jumpforResultActivity(PerfectSchoolInfoActivity.this, PerfectChildSchoolActivity.class, null, RequectCode.PERFECTSCHOOLINFO);
                break;
            case R.id.img_apply:
                Bundle bundle=new Bundle();
                bundle.putBoolean("isShare",true);
                // The page address is Config.applySinUrl followed by "?city=" and the stored city.
                // A stored city "Beijing" gives applySinUrl + "?city=Beijing". isShare=true is
                // passed on to WebViewActivity.
                bundle.putString("url",Config.applySinUrl+"?city="+ CommonPreference.getCity());
                ActivityJump.jumpActivity(PerfectSchoolInfoActivity.this, WebViewActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need the shared request code, and the result code then picks the branch.
        // Any other pair, a cancelled picker included, matches neither branch and changes nothing.
        if (requestCode == RequectCode.PERFECTSCHOOLINFO&&resultCode== ResultCode.PERFECTCHILDSTAGE) {
            childGrade = data.getExtras().getString("childGrade");
            // The label is set before the server call, so it keeps the new grade even if saving
            // fails. Only the toast reports the error.
            textStage.setText(childGrade);
              // Every argument except the eighteenth, the grade, is null, so the grade is the only
              // value handed to the service. The callback shows "设置成功" on success, or otherwise
              // the error text carried in object.
              new ChangeUserInfoService(PerfectSchoolInfoActivity.this).ChangUserInfo(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, childGrade, new OnResultlistener() {
                  @Override
                  public void onResult(boolean result, int requestCode, Object object) {
                      if (result) {
                          Toast.makeText(PerfectSchoolInfoActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                      } else {
                          Toast.makeText(PerfectSchoolInfoActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                      }
                  }
              });

        }else if (requestCode == RequectCode.PERFECTSCHOOLINFO&&resultCode== ResultCode.PERFECTCHILDSchool) {
            final String schoolName = data.getExtras().getString("schoolName");
            String mschoolId = data.getExtras().getString("schoolId");

            // Unlike the stage branch, the school label changes only when the subscribe call
            // succeeds. schoolName is final so that the callback can read it.
            new SubscribeSchoolervice().subscribeSchoolsk(mschoolId, 1, new OnResultlistener() {
                @Override
                public void onResult(boolean result, int requestCode, Object object) {
                    // Runs before the result check, so the loading indicator is dismissed on
                    // success and on failure alike.
                    LoadingUtil.hidding();
                    if (result) {
                        textSchool.setText(schoolName);
                        Toast.makeText(PerfectSchoolInfoActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PerfectSchoolInfoActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
