/*
 * Copies the schoolId string extra from the launching intent into SurveyListActivity's schoolId
 * field, leaving the field null when the extra is absent. It also looks up the serialization
 * service on each call.
 */
package cn.com.ralrinix.parentchart.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SurveyListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    cn.com.ralrinix.parentchart.activity.SurveyListActivity substitute = (cn.com.ralrinix.parentchart.activity.SurveyListActivity)target;
    substitute.schoolId = substitute.getIntent().getStringExtra("schoolId");
  }
}
