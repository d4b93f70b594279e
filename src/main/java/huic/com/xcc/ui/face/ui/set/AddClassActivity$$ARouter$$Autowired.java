/*
 * Copies the launching Intent's "classId" string extra into AddClassActivity.classId when ARouter
 * injects that activity; an absent extra leaves it null.
 */
package huic.com.xcc.ui.face.ui.set;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddClassActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddClassActivity substitute = (AddClassActivity)target;
    substitute.classId = substitute.getIntent().getStringExtra("classId");
  }
}
