/*
 * Reads the route extras periodCode, schoolID, lat, log and schoolName from the launching Intent
 * into the same-named fields of a MapSchoolDistrictSingle when ARouter injects it.
 */
package huic.com.xcc.ui.map;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MapSchoolDistrictSingle$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MapSchoolDistrictSingle substitute = (MapSchoolDistrictSingle)target;
    substitute.periodCode = substitute.getIntent().getStringExtra("periodCode");
    substitute.schoolID = substitute.getIntent().getStringExtra("schoolID");
    // A missing double extra keeps the field's current value, which is 0.0 if the field was never
    // set, while a missing string extra sets its field to null.
    substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat);
    substitute.log = substitute.getIntent().getDoubleExtra("log", substitute.log);
    substitute.schoolName = substitute.getIntent().getStringExtra("schoolName");
  }
}
