/*
 * Fills SurveyDetailActivity's schoolId and surveyDetailInfo from the launching intent's extras,
 * under the keys schoolId and surveyDetailInfo. A missing extra leaves its field null. The
 * serialization service is looked up on each inject call.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.bean.SurveyDetailInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SurveyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    cn.com.ralrinix.parentchart.activity.SurveyDetailActivity substitute = (cn.com.ralrinix.parentchart.activity.SurveyDetailActivity)target;
    substitute.schoolId = substitute.getIntent().getStringExtra("schoolId");
    substitute.surveyDetailInfo = (SurveyDetailInfo) substitute.getIntent().getSerializableExtra("surveyDetailInfo");
  }
}
