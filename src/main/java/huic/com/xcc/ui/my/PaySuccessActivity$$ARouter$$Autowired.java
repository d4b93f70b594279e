/*
 * Fills PaySuccessActivity's orderNum field from the orderNum string extra of the activity's
 * launching Intent. The target passed to inject must be that activity, or the cast fails.
 */
package huic.com.xcc.ui.my;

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
