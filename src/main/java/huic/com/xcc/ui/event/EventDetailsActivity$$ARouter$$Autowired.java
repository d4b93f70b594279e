/*
 * Reads the "eventId" string extra from the launching intent into EventDetailsActivity.eventId
 * when that activity calls ARouter.getInstance().inject(this); without the extra, the field is
 * null.
 */
package huic.com.xcc.ui.event;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EventDetailsActivity substitute = (EventDetailsActivity)target;
    substitute.eventId = substitute.getIntent().getStringExtra("eventId");
  }
}
