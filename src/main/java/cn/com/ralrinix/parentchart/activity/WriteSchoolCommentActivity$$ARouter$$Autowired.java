/*
 * Copies the launch intent's extras into the fields of a WriteSchoolCommentActivity. It reads two
 * strings, a serialized string list and a parcelable file bean, each by its own key. It has to run
 * before those fields are read; the activity triggers it through ARouter's inject call in
 * beforeSetContentView.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.bean.SchoolCommentFileBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WriteSchoolCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WriteSchoolCommentActivity substitute = (WriteSchoolCommentActivity)target;
    substitute.schoolId = substitute.getIntent().getStringExtra("schoolId");
    substitute.schoolName = substitute.getIntent().getStringExtra("schoolName");
    // The cast is unchecked, and a missing extra leaves imageList null.
    substitute.imageList = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("imageList");
    substitute.videoFileBean = substitute.getIntent().getParcelableExtra("videoFileBean");
  }
}
