/*
 * Copies launch-intent extras into a SearchAllActivity's fields. The int extras "searchPageItem"
 * and "searchType" are read into matching fields, and the string extra "searchPeriodCodeStr" is
 * read as a string.
 */
package huic.com.xcc.ui.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchAllActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchAllActivity substitute = (SearchAllActivity)target;
    // Passing the field itself as the default keeps its current value (0 unless set earlier) when
    // the extra is absent. getStringExtra below has no default and yields null when missing.
    substitute.searchResultPageItem = substitute.getIntent().getIntExtra("searchPageItem", substitute.searchResultPageItem);
    substitute.searchType = substitute.getIntent().getIntExtra("searchType", substitute.searchType);
    substitute.searchPeriodCodeStr = substitute.getIntent().getStringExtra("searchPeriodCodeStr");
  }
}
