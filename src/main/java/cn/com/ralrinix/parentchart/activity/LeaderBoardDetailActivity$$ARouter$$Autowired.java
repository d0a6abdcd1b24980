/*
 * Reads the LeaderBoardAreaBean that the area screen sends under "leaderBoardAreaBean" via
 * withSerializable back as a Serializable extra and casts it into LeaderBoardDetailActivity's
 * field.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.bean.LeaderBoardAreaBean;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LeaderBoardDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeaderBoardDetailActivity substitute = (LeaderBoardDetailActivity)target;
    // getSerializableExtra returns null when the extra is absent.
    substitute.leaderBoardAreaBean = (LeaderBoardAreaBean) substitute.getIntent().getSerializableExtra("leaderBoardAreaBean");
  }
}
