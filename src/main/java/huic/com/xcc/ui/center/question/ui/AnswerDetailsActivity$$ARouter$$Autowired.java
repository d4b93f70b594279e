/*
 * Copies the launching Intent's "Id" string extra into AnswerDetailsActivity.id when ARouter
 * injects into that activity, so the answer id is set before the activity requests its details.
 */
package huic.com.xcc.ui.center.question.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnswerDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AnswerDetailsActivity substitute = (AnswerDetailsActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
