/*
 * Fills FaceDelListActivity's classId, courseId, status, sex and studentName fields from
 * same-named string extras on its launching Intent when ARouter injects it. Passing any other
 * object type fails the cast, and an extra that is absent leaves null in its field.
 */
package huic.com.xcc.ui.face.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FaceDelListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceDelListActivity substitute = (FaceDelListActivity)target;
    substitute.classId = substitute.getIntent().getStringExtra("classId");
    substitute.courseId = substitute.getIntent().getStringExtra("courseId");
    substitute.status = substitute.getIntent().getStringExtra("status");
    substitute.sex = substitute.getIntent().getStringExtra("sex");
    substitute.studentName = substitute.getIntent().getStringExtra("studentName");
  }
}
