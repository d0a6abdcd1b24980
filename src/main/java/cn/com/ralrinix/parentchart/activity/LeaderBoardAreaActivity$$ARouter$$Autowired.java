/*
 * Copies the launching intent's "category" string extra into the LeaderBoardAreaActivity passed to
 * inject, after first fetching ARouter's serialization service into a field.
 */
package cn.com.ralrinix.parentchart.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LeaderBoardAreaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeaderBoardAreaActivity substitute = (LeaderBoardAreaActivity)target;
    // Null when the intent carries no "category" extra; the activity then uses null for its title
    // and its service request.
    substitute.category = substitute.getIntent().getStringExtra("category");
  }
}
