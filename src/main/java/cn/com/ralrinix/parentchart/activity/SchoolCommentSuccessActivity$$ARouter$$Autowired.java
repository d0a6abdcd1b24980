/*
 * Reads the launching intent's "info" extra as a serializable SchoolCommentBean and stores it in
 * SchoolCommentSuccessActivity.info when ARouter.inject runs on that activity.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.bean.SchoolCommentBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolCommentSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolCommentSuccessActivity substitute = (SchoolCommentSuccessActivity)target;
    // A missing extra leaves info null; a serializable value of another type fails the cast with
    // ClassCastException.
    substitute.info = (SchoolCommentBean)substitute.getIntent().getSerializableExtra("info");
  }
}
