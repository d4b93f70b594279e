/*
 * Copies the "Id" string extra from the launching Intent into a SubjectDetailListActivity's id
 * field when ARouter injects into it. The target is cast without a check, so it must be that
 * activity, and id becomes null when the extra is absent.
 */
package huic.com.xcc.ui.center.question.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubjectDetailListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubjectDetailListActivity substitute = (SubjectDetailListActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
