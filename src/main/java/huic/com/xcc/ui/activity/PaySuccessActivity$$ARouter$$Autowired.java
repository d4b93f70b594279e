/*
 * Copies the launching Intent's "orderNum" string extra into a PaySuccessActivity's orderNum field
 * when ARouter injects into it. The target must be a PaySuccessActivity, or the cast throws.
 */
package huic.com.xcc.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    substitute.orderNum = substitute.getIntent().getStringExtra("orderNum");
  }
}
