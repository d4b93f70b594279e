/*
 * Copies the "dayDate", "classId" and "classHour" string extras from the launching Intent into the
 * same-named fields of the target, which must be a FacePunchHistoryDetailActivity or the cast
 * fails.
 */
package huic.com.xcc.ui.face.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FacePunchHistoryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each inject, but plain string extras are read directly without
    // it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FacePunchHistoryDetailActivity substitute = (FacePunchHistoryDetailActivity)target;
    substitute.dayDate = substitute.getIntent().getStringExtra("dayDate");
    substitute.classId = substitute.getIntent().getStringExtra("classId");
    substitute.classHour = substitute.getIntent().getStringExtra("classHour");
  }
}
