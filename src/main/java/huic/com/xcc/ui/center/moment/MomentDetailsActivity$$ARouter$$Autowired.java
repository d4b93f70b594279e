/*
 * Copies the activity's launch values from its intent into its fields: the moment id from the
 * "moment_id" extra, and the page number from "pageNum", which keeps the field's current value
 * when that extra is absent.
 */
package huic.com.xcc.ui.center.moment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MomentDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MomentDetailsActivity substitute = (MomentDetailsActivity)target;
    substitute.momentId = substitute.getIntent().getStringExtra("moment_id");
    substitute.pageNum = substitute.getIntent().getIntExtra("pageNum", substitute.pageNum);
  }
}
