/*
 * Fills NumberClockRecordActivity's courseId and studentId from the launching intent's "CourseId"
 * and "StudentId" string extras when ARouter injects into it.
 */
package huic.com.xcc.ui.face.ui.record;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NumberClockRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NumberClockRecordActivity substitute = (NumberClockRecordActivity)target;
    // getStringExtra returns null for a missing extra, so an absent id leaves its field null.
    substitute.studentId = substitute.getIntent().getStringExtra("StudentId");
    substitute.courseId = substitute.getIntent().getStringExtra("CourseId");
  }
}
