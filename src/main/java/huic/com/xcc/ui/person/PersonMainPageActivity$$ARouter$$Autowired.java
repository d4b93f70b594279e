/*
 * Fills the activity's two routing fields from its launch Intent: inject looks up the routing
 * SerializationService, then copies the "mainPageType" and "otherUserID" string extras onto the
 * target, leaving null where an extra is absent.
 */
package huic.com.xcc.ui.person;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonMainPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonMainPageActivity substitute = (PersonMainPageActivity)target;
    substitute.mainPageType = substitute.getIntent().getStringExtra("mainPageType");
    substitute.otherUserID = substitute.getIntent().getStringExtra("otherUserID");
  }
}
