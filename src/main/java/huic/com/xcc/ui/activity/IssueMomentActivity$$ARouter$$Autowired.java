/*
 * Copies six string extras from the activity's launching Intent into its same-named fields when
 * ARouter injects the activity.
 */
package huic.com.xcc.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IssueMomentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up ARouter's SerializationService and keeps it in a field; the string extras below are
    // read directly and do not go through it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IssueMomentActivity substitute = (IssueMomentActivity)target;
    // getStringExtra returns null for a missing key, so each field can become null here, replacing
    // its "" default.
    substitute.schoolId = substitute.getIntent().getStringExtra("schoolId");
    substitute.ObjectCode = substitute.getIntent().getStringExtra("ObjectCode");
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    substitute.hToken = substitute.getIntent().getStringExtra("hToken");
    substitute.nearbyAddress = substitute.getIntent().getStringExtra("nearbyAddress");
    substitute.schoolName = substitute.getIntent().getStringExtra("schoolName");
  }
}
