/*
 * Copies the launching intent's "Id" string extra into QuestDetailsList's id field when
 * ARouter.inject is called, after first looking up the serialization service into a field.
 */
package huic.com.xcc.ui.center.question.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QuestDetailsList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuestDetailsList substitute = (QuestDetailsList)target;
    substitute.id = substitute.getIntent().getStringExtra("Id");
  }
}
