/*
 * Copies the periodCode, schoolID1, schoolName and schoolLogoUrl string extras from the launching
 * Intent into the matching public fields of a SelectSchoolMenuActivity. An absent extra leaves its
 * field null. ARouter runs this when the activity calls inject on itself.
 */
package huic.com.xcc.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectSchoolMenuActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectSchoolMenuActivity substitute = (SelectSchoolMenuActivity)target;
    substitute.periodCode = substitute.getIntent().getStringExtra("periodCode");
    substitute.schoolID1 = substitute.getIntent().getStringExtra("schoolID1");
    substitute.schoolName = substitute.getIntent().getStringExtra("schoolName");
    substitute.schoolLogoUrl = substitute.getIntent().getStringExtra("schoolLogoUrl");
  }
}
