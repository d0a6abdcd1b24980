/*
 * Copies the launch intent's extras into the fields of the SchoolPreviewPagerActivity passed to
 * inject, which the activity calls in onCreate before it reads those fields. The int, double and
 * boolean extras fall back to the field's current value, so initializers such as select = 0 and
 * isVideo = false survive when an extra is missing.
 */
package cn.com.ralrinix.parentchart.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SchoolPreviewPagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolPreviewPagerActivity substitute = (SchoolPreviewPagerActivity)target;
    substitute.select = substitute.getIntent().getIntExtra("select", substitute.select);
    substitute.latitude = substitute.getIntent().getDoubleExtra("latitude", substitute.latitude);
    substitute.longitude = substitute.getIntent().getDoubleExtra("longitude", substitute.longitude);
    // Unlike the numeric reads, title has no fallback and is null when the extra is absent.
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.isVideo = substitute.getIntent().getBooleanExtra("isVideo", substitute.isVideo);
    // The list is cast from whatever Serializable was put under "fileList", and it is null when
    // that extra is absent.
    substitute.fileList = (ArrayList<cn.com.ralrinix.parentchart.bean.ImageInfo>) substitute.getIntent().getSerializableExtra("fileList");
  }
}
