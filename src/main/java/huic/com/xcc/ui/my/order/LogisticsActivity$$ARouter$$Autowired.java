/*
 * Copies the launching intent's "orderNo" string extra into LogisticsActivity's orderNo when
 * ARouter injection runs, which that activity does at the start of initData.
 */
package huic.com.xcc.ui.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogisticsActivity substitute = (LogisticsActivity)target;
    // Writes the package-private field directly, which works because both classes are in the same
    // package; if the extra is absent, orderNo becomes null.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
