/*
 * Copies the "keyWord" string from the target fragment's arguments Bundle into its public keyWord
 * field during ARouter injection. The target must be an InformationPageFragment whose arguments
 * are not null.
 */
package huic.com.xcc.ui.information;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InformationPageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InformationPageFragment substitute = (InformationPageFragment)target;
    substitute.keyWord = substitute.getArguments().getString("keyWord");
  }
}
