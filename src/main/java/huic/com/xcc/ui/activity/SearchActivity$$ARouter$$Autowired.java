/*
 * Copies the string extras objectCode, btnType, clickType and menuName from a SearchActivity's
 * launching Intent into its public fields of the same name. SearchActivity runs this through
 * ARouter.getInstance().inject at the start of initData.
 */
package huic.com.xcc.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.objectCode = (java.lang.String)substitute.getIntent().getStringExtra("objectCode");
    substitute.btnType = (java.lang.String)substitute.getIntent().getStringExtra("btnType");
    // If the extra is absent, getStringExtra returns null, and that null overwrites the field's
    // initial value "normal".
    substitute.clickType = (java.lang.String)substitute.getIntent().getStringExtra("clickType");
    substitute.menuName = (java.lang.String)substitute.getIntent().getStringExtra("menuName");
  }
}
