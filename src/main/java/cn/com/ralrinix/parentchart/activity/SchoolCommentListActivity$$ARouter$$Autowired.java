/*
 * Copies the launching intent's "schoolId" string extra into SchoolCommentListActivity.schoolId
 * when ARouter.inject is called on that activity.
 */
package cn.com.ralrinix.parentchart.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolCommentListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolCommentListActivity substitute = (SchoolCommentListActivity)target;
    // Yields null when the intent carries no "schoolId" extra, and that null is then passed
    // straight into the comment list request.
    substitute.schoolId = substitute.getIntent().getStringExtra("schoolId");
  }
}
