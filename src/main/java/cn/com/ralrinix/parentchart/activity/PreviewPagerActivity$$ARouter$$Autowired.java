/*
 * Copies the routing extras "select" and "fileList" from the launching Intent into a
 * PreviewPagerActivity target, so that its fields are filled before the activity uses them.
 */
package cn.com.ralrinix.parentchart.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PreviewPagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewPagerActivity substitute = (PreviewPagerActivity)target;
    // When there is no "select" extra, the field keeps its current value, which is 0 by default.
    substitute.select = substitute.getIntent().getIntExtra("select", substitute.select);
    // The cast is unchecked, and fileList becomes null when the Intent has no "fileList" extra.
    substitute.fileList = (ArrayList)substitute.getIntent().getSerializableExtra("fileList");
  }
}
