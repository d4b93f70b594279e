/*
 * Copies the keyWord string extra from the launching Intent into ShowFragmentActivity.keyWord,
 * leaving it null when the extra is absent. ARouter calls this from the activity's inject.
 */
package huic.com.xcc.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowFragmentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowFragmentActivity substitute = (ShowFragmentActivity)target;
    substitute.keyWord = substitute.getIntent().getStringExtra("keyWord");
  }
}
