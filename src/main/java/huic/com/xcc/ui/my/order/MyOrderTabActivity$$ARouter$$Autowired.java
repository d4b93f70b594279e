/*
 * Sets MyOrderTabActivity.pageNum from the "pageNumber" int extra of its Intent, keeping the
 * current value when the extra is absent.
 */
package huic.com.xcc.ui.my.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderTabActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderTabActivity substitute = (MyOrderTabActivity)target;
    // pageNum is passed as the default, so without the extra it keeps its value, 0 for a new
    // activity.
    substitute.pageNum = substitute.getIntent().getIntExtra("pageNumber", substitute.pageNum);
  }
}
