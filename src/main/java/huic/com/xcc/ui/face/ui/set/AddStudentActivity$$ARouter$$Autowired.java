/*
 * Copies the three string extras studentid, classid and courseId from the launching Intent into
 * AddStudentActivity's public fields when ARouter injects it; an absent extra leaves its field
 * null.
 */
package huic.com.xcc.ui.face.ui.set;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddStudentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddStudentActivity substitute = (AddStudentActivity)target;
    substitute.studentid = substitute.getIntent().getStringExtra("studentid");
    substitute.classid = substitute.getIntent().getStringExtra("classid");
    // The extra key courseId lands in selectCourseId, so the key and field name differ.
    substitute.selectCourseId = substitute.getIntent().getStringExtra("courseId");
  }
}
