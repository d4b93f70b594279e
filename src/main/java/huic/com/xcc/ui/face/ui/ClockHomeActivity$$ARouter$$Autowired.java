/*
 * Fills ClockHomeActivity's menuId and menuName from the string extras of the intent that started
 * it; ClockHomeActivity triggers this through ARouter.inject in initData. An absent extra leaves
 * its field null.
 */
package huic.com.xcc.ui.face.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClockHomeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ClockHomeActivity substitute = (ClockHomeActivity)target;
        substitute.menuId = substitute.getIntent().getStringExtra("menuId");
        substitute.menuName = substitute.getIntent().getStringExtra("menuName");
    }
}
