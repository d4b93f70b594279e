/*
 * Copies FindSchool's route parameters out of the launching Intent, reading each field from the
 * string extra of the same name. It runs when FindSchool calls ARouter.getInstance().inject(this)
 * in initData, so those fields hold their values only after that call.
 */
package huic.com.xcc.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindSchool$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target other than a FindSchool.
    FindSchool substitute = (FindSchool)target;
    substitute.menuName = substitute.getIntent().getStringExtra("menuName");
    substitute.periodCode = substitute.getIntent().getStringExtra("periodCode");
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
    substitute.areaCode = substitute.getIntent().getStringExtra("areaCode");
    substitute.propertyCode = substitute.getIntent().getStringExtra("propertyCode");
    substitute.schoolTagCode = substitute.getIntent().getStringExtra("schoolTagCode");
    substitute.typeCode = substitute.getIntent().getStringExtra("typeCode");
    substitute.demoCode = substitute.getIntent().getStringExtra("demoCode");
    substitute.scoreSort = substitute.getIntent().getStringExtra("scoreSort");
    // getStringExtra returns null for an absent extra, so a missing "clickType" replaces the
    // field's "normal" initializer with null.
    substitute.clickType = substitute.getIntent().getStringExtra("clickType");
    substitute.tagDes = substitute.getIntent().getStringExtra("tagDes");
    substitute.tagColor = substitute.getIntent().getStringExtra("tagColor");
    substitute.tagName = substitute.getIntent().getStringExtra("tagName");
    substitute.startBy = substitute.getIntent().getStringExtra("startBy");
  }
}
