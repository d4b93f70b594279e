/*
 * Sets RankDetailsActivity.rankId from the launching intent's string extra named id, the key
 * RankActivity uses to open this route. rankId is null when that extra is absent.
 */
package huic.com.xcc.ui.rank.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankDetailsActivity substitute = (RankDetailsActivity)target;
    substitute.rankId = substitute.getIntent().getStringExtra("id");
  }
}
