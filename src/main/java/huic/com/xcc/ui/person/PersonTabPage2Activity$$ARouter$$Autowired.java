/*
 * Copies the "otherUserID" string extra from the target activity's launching Intent into its
 * userId field when ARouter injection runs, after first fetching the SerializationService.
 */
package huic.com.xcc.ui.person;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonTabPage2Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PersonTabPage2Activity, or this cast throws.
    PersonTabPage2Activity substitute = (PersonTabPage2Activity)target;
    substitute.userId = substitute.getIntent().getStringExtra("otherUserID");
  }
}
