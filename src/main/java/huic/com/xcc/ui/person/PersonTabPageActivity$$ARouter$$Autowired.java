/*
 * Injects the activity's userId: it reads the launching intent's "otherUserID" string extra into
 * that field, after storing the router's SerializationService in a field.
 */
package huic.com.xcc.ui.person;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonTabPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonTabPageActivity substitute = (PersonTabPageActivity)target;
    // getStringExtra yields null when the extra is absent.
    substitute.userId = substitute.getIntent().getStringExtra("otherUserID");
  }
}
