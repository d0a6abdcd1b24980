/*
 * Copies the "schoolId" and "schoolName" string extras from the launching Intent into the
 * activity's fields when ARouter.getInstance().inject runs in onCreate. A missing extra stores
 * null, which replaces the empty-string default of schoolName.
 */
package cn.com.ralrinix.parentchart.shortvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShortVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShortVideoActivity substitute = (ShortVideoActivity)target;
    substitute.schoolId = substitute.getIntent().getStringExtra("schoolId");
    substitute.schoolName = substitute.getIntent().getStringExtra("schoolName");
  }
}
