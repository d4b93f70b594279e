/*
 * Fills CouponDetailActivity's couponId from the launching intent's "couponId" string extra when
 * ARouter injection runs, which that activity triggers at the start of initData.
 */
package huic.com.xcc.ui.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponDetailActivity substitute = (CouponDetailActivity)target;
    // If the extra is absent, couponId becomes null, and that null is what goes into the detail
    // request.
    substitute.couponId = substitute.getIntent().getStringExtra("couponId");
  }
}
