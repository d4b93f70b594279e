/*
 * When ARouter injects a ShopProductActivity, copies its launching intent's string extras
 * "typeCode" and "categoryName" into the activity's matching public fields.
 */
package huic.com.xcc.ui.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopProductActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ShopProductActivity or this cast throws ClassCastException. An extra
    // that is absent leaves its field null, because getStringExtra returns null.
    ShopProductActivity substitute = (ShopProductActivity)target;
    substitute.typeCode = substitute.getIntent().getStringExtra("typeCode");
    substitute.categoryName = substitute.getIntent().getStringExtra("categoryName");
  }
}
