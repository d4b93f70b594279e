/*
 * Copies the "questName" and "questId" string extras of the launching Intent into
 * IssueAnswerActivity's public fields when inject is called. An absent extra leaves its field
 * null.
 */
package huic.com.xcc.ui.center.question.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IssueAnswerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an IssueAnswerActivity; any other object fails this cast.
    IssueAnswerActivity substitute = (IssueAnswerActivity)target;
    substitute.questNameStr = substitute.getIntent().getStringExtra("questName");
    substitute.questId = substitute.getIntent().getStringExtra("questId");
  }
}
