/*
 * Copies the launching intent's string extras into the matching public fields of AddEventActivity,
 * which runs this through ARouter.getInstance().inject(this) at the start of initData.
 */
package huic.com.xcc.ui.event;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddEventActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddEventActivity substitute = (AddEventActivity)target;
    // getStringExtra returns null for any key the caller did not put, so on a plain create launch
    // every field here stays null and an empty fId keeps the screen in create mode.
    substitute.fId = substitute.getIntent().getStringExtra("fId");
    substitute.remindCode = substitute.getIntent().getStringExtra("remindCode");
    substitute.remindName = substitute.getIntent().getStringExtra("remindName");
    substitute.repetitionCode = substitute.getIntent().getStringExtra("repetitionCode");
    substitute.repetitionName = substitute.getIntent().getStringExtra("repetitionName");
    substitute.eventTitleStr = substitute.getIntent().getStringExtra("eventTitleStr");
    substitute.eventRemarkStr = substitute.getIntent().getStringExtra("eventRemarkStr");
    substitute.beginTime = substitute.getIntent().getStringExtra("beginTime");
    substitute.endTime = substitute.getIntent().getStringExtra("endTime");

  }
}
