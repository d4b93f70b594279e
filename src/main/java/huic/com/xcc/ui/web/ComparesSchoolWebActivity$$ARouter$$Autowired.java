/*
 * Fills ComparesSchoolWebActivity's three public String fields from the intent string extras of
 * the same names when ARouter injection runs on it. A missing extra leaves its field null.
 */
package huic.com.xcc.ui.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ComparesSchoolWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is any other type.
    ComparesSchoolWebActivity substitute = (ComparesSchoolWebActivity)target;
    substitute.schoolID1 = substitute.getIntent().getStringExtra("schoolID1");
    substitute.schoolID2 = substitute.getIntent().getStringExtra("schoolID2");
    substitute.periodCode = substitute.getIntent().getStringExtra("periodCode");
  }
}
