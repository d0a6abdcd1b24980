/*
 * Fills the comment-detail activity's info and isChecked fields from its launching intent when
 * ARouter injects it.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.bean.SchoolCommentBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolCommentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolCommentDetailActivity substitute = (SchoolCommentDetailActivity)target;
    substitute.info = (SchoolCommentBean)substitute.getIntent().getSerializableExtra("info");
    // The field's current value serves as the default, so isChecked stays true without the extra,
    // while info becomes null if no "info" extra was sent.
    substitute.isChecked = substitute.getIntent().getBooleanExtra("isChecked", substitute.isChecked);
  }
}
