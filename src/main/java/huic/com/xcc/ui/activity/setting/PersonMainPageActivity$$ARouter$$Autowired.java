/*
 * Copies the "mainPageType" and "otherUserID" string extras from the target activity's launching
 * intent into its fields. A missing extra leaves that field null.
 */
package huic.com.xcc.ui.activity.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonMainPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up here but not used in this method.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonMainPageActivity substitute = (PersonMainPageActivity)target;
    substitute.mainPageType = substitute.getIntent().getStringExtra("mainPageType");
    substitute.otherUserID = substitute.getIntent().getStringExtra("otherUserID");
  }
}
