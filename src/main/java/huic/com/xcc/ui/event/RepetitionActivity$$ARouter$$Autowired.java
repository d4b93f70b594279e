/*
 * Copies the "selectType" and "defaultTime" intent extras into a RepetitionActivity's public
 * fields.
 */
package huic.com.xcc.ui.event;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepetitionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RepetitionActivity substitute = (RepetitionActivity)target;
    // getStringExtra returns null for an extra that was not passed.
    substitute.selectType = substitute.getIntent().getStringExtra("selectType");
    substitute.defaultTime = substitute.getIntent().getStringExtra("defaultTime");
  }
}
