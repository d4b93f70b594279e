/*
 * Binds the views of the add-student form to fields of AddStudentActivity, and clears them again
 * on unbind. Each of the 44 fields is filled by a required lookup under one root view, so the
 * layout must contain every id or construction fails. No click listeners are attached here, so the
 * binding keeps no state beyond its target. Any reaction to input, such as tab switches or sex
 * selection, has to be wired by the activity itself.
 */
package huic.com.xcc.ui.face.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ToolBar;

public class AddStudentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is nulled by unbind and checked there to reject a repeated
   * call.
   */
  private AddStudentActivity target;

  /**
   * Searches from the window's decor view, which needs the activity's content view to have been
   * set before this runs.
   */
  @UiThread
  public AddStudentActivity_ViewBinding(AddStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * With an explicit root, only views under source are found, so every id below must be inside
   * that subtree.
   */
  @UiThread
  public AddStudentActivity_ViewBinding(AddStudentActivity target, View source) {
    this.target = target;

    // The two tab buttons and their RadioGroup are bound separately. The group is what reports the
    // checked id, and the buttons let the activity set or read each one directly.
    target.rbBaseTime = Utils.findRequiredViewAsType(source, R.id.rb_base_time, "field 'rbBaseTime'", RadioButton.class);
    target.rbBaseNumber = Utils.findRequiredViewAsType(source, R.id.rb_base_number, "field 'rbBaseNumber'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.tvNameStr = Utils.findRequiredViewAsType(source, R.id.tv_name_str, "field 'tvNameStr'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    // The divider lines are bound as plain View with no cast, because their fields need no
    // subtype.
    target.viewLineName = Utils.findRequiredView(source, R.id.view_line_name, "field 'viewLineName'");
    target.tvSexStr = Utils.findRequiredViewAsType(source, R.id.tv_sex_str, "field 'tvSexStr'", TextView.class);
    // Man and woman buttons sit inside rgSex, bound just after them, so at most one of the pair is
    // checked at a time.
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.viewLineSex = Utils.findRequiredView(source, R.id.view_line_sex, "field 'viewLineSex'");
    target.tvBirthdayStr = Utils.findRequiredViewAsType(source, R.id.tv_birthday_str, "field 'tvBirthdayStr'", TextView.class);
    target.tvBirthdaySelect = Utils.findRequiredViewAsType(source, R.id.tv_birthday_select, "field 'tvBirthdaySelect'", TextView.class);
    target.viewLineBirthday = Utils.findRequiredView(source, R.id.view_line_birthday, "field 'viewLineBirthday'");
    target.tvPhoneStr = Utils.findRequiredViewAsType(source, R.id.tv_phone_str, "field 'tvPhoneStr'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.viewLinePhone = Utils.findRequiredView(source, R.id.view_line_phone, "field 'viewLinePhone'");
    target.tvExigency = Utils.findRequiredViewAsType(source, R.id.tv_exigency, "field 'tvExigency'", TextView.class);
    target.edExigency = Utils.findRequiredViewAsType(source, R.id.ed_exigency, "field 'edExigency'", EditText.class);
    target.viewLineExigency = Utils.findRequiredView(source, R.id.view_line_exigency, "field 'viewLineExigency'");
    target.tvExigencyPhoneStr = Utils.findRequiredViewAsType(source, R.id.tv_exigency_phone_str, "field 'tvExigencyPhoneStr'", TextView.class);
    target.edExigencyPhone = Utils.findRequiredViewAsType(source, R.id.ed_exigency_phone, "field 'edExigencyPhone'", EditText.class);
    target.viewLineExigencyPhone = Utils.findRequiredView(source, R.id.view_line_exigency_phone, "field 'viewLineExigencyPhone'");
    // A ConstraintLayout Group. Changing its visibility applies to every view it references, which
    // lets one field show or hide a whole block of the form.
    target.iconGroupBaseTime = Utils.findRequiredViewAsType(source, R.id.icon_group_base_time, "field 'iconGroupBaseTime'", Group.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvCourseNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_number, "field 'tvCourseNumber'", TextView.class);
    target.edCourseNumber = Utils.findRequiredViewAsType(source, R.id.ed_course_number, "field 'edCourseNumber'", EditText.class);
    target.viewLineCourse = Utils.findRequiredView(source, R.id.view_line_course, "field 'viewLineCourse'");
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.edCourseName = Utils.findRequiredViewAsType(source, R.id.ed_course_name, "field 'edCourseName'", EditText.class);
    target.viewLineCourseName = Utils.findRequiredView(source, R.id.view_line_course_name, "field 'viewLineCourseName'");
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.edTeacherName = Utils.findRequiredViewAsType(source, R.id.ed_teacher_name, "field 'edTeacherName'", EditText.class);
    target.viewLineTeacherName = Utils.findRequiredView(source, R.id.view_line_teacher_name, "field 'viewLineTeacherName'");
    target.tvTeacherPhone = Utils.findRequiredViewAsType(source, R.id.tv_teacher_phone, "field 'tvTeacherPhone'", TextView.class);
    target.edTeacherPhone = Utils.findRequiredViewAsType(source, R.id.ed_teacher_phone, "field 'edTeacherPhone'", EditText.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    // Container views are bound alongside the inputs, so the activity can adjust scrolling or
    // layout without its own lookups.
    target.constrainLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constrainLayout'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
    target.iconGroupBaseNumber = Utils.findRequiredViewAsType(source, R.id.icon_group_base_number, "field 'iconGroupBaseNumber'", Group.class);
    // The field name and the resource id differ here (rcy_teacher). The binding goes by the id
    // alone, so renaming the field does not change which view is found.
    target.rcySelectTeacher = Utils.findRequiredViewAsType(source, R.id.rcy_teacher, "field 'rcySelectTeacher'", RecyclerView.class);
    target.rcySelectCourse = Utils.findRequiredViewAsType(source, R.id.rcy_select_course, "field 'rcySelectCourse'", RecyclerView.class);
    // Bound to rcy_class_name, another case where the id and the field name do not match.
    target.rcySelectClassName = Utils.findRequiredViewAsType(source, R.id.rcy_class_name, "field 'rcySelectClassName'", RecyclerView.class);
  }

  /**
   * Must be called at most once. Afterwards, every field it set in the activity is null, so any
   * later access to them there will see null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddStudentActivity target = this.target;
    // A repeated call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the once-only check holds even while the rest of
    // this method runs on the local copy.
    this.target = null;

    // Nulls each bound field in the activity so the views are no longer held through it. Any field
    // added to the constructor needs a matching line here.
    target.rbBaseTime = null;
    target.rbBaseNumber = null;
    target.rgTab = null;
    target.tvNameStr = null;
    target.edName = null;
    target.viewLineName = null;
    target.tvSexStr = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.viewLineSex = null;
    target.tvBirthdayStr = null;
    target.tvBirthdaySelect = null;
    target.viewLineBirthday = null;
    target.tvPhoneStr = null;
    target.edPhone = null;
    target.viewLinePhone = null;
    target.tvExigency = null;
    target.edExigency = null;
    target.viewLineExigency = null;
    target.tvExigencyPhoneStr = null;
    target.edExigencyPhone = null;
    target.viewLineExigencyPhone = null;
    target.iconGroupBaseTime = null;
    target.tvClassName = null;
    target.tvCourseNumber = null;
    target.edCourseNumber = null;
    target.viewLineCourse = null;
    target.tvCourseName = null;
    target.edCourseName = null;
    target.viewLineCourseName = null;
    target.tvTeacherName = null;
    target.edTeacherName = null;
    target.viewLineTeacherName = null;
    target.tvTeacherPhone = null;
    target.edTeacherPhone = null;
    target.toolBar = null;
    target.constrainLayout = null;
    target.scrollView = null;
    target.linLayout = null;
    target.iconGroupBaseNumber = null;
    target.rcySelectTeacher = null;
    target.rcySelectCourse = null;
    target.rcySelectClassName = null;
  }
}
