/*
 * Copies the "webTitle" intent extra into PunchCardActivity.webTitle during ARouter injection;
 * without that extra the field stays null, which selects the default page.
 */
package huic.com.xcc.ui.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PunchCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PunchCardActivity substitute = (PunchCardActivity)target;
    substitute.webTitle = substitute.getIntent().getStringExtra("webTitle");
  }
}
