/*
 * Copies four intent string extras, webUrl, schoolID, webTitle and periodCode, into the
 * SchoolDetailWeb fields of the same names when ARouter injection runs on it. Each missing extra
 * leaves its field null; SchoolDetailWeb prefers webUrl and otherwise joins webTitle and schoolID.
 */
package huic.com.xcc.ui.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchoolDetailWeb$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SchoolDetailWeb substitute = (SchoolDetailWeb)target;
    substitute.webUrl = substitute.getIntent().getStringExtra("webUrl");
    substitute.schoolID = substitute.getIntent().getStringExtra("schoolID");
    substitute.webTitle = substitute.getIntent().getStringExtra("webTitle");
    substitute.periodCode = substitute.getIntent().getStringExtra("periodCode");
  }
}
