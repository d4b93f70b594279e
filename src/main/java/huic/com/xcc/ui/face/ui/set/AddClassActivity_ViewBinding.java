/*
 * Binds the views of the add-class screen to fields of AddClassActivity and routes taps on five of
 * them to the activity's single onClick method. The constructor looks up each view by resource id
 * under one root view, casts it where the field needs a specific type, and stores it in the
 * activity. For each of the five clickable views it also keeps the raw view in a field of its own
 * and attaches a listener. unbind undoes all of this: it clears every activity field, detaches the
 * five listeners, and can run only once per instance.
 */
package huic.com.xcc.ui.face.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ToolBar;

public class AddClassActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private AddClassActivity target;

  /**
   * Holds the same view as target.tvAdd, kept here so unbind can still reach it to remove the
   * listener after the activity's fields have been nulled. The four fields below play the same
   * role for their views.
   */
  private View tvAddClickedView;

  private View tvDeleteClickedView;

  private View btnOperateDelClickedView;

  private View stvBeginTimeClickedView;

  private View stvEndTimeClickedView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the activity's
   * whole view tree. The content view must already be set, or the required lookups below find
   * nothing and fail.
   */
  @UiThread
  public AddClassActivity_ViewBinding(AddClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call back into it on each
   * tap.
   */
  @UiThread
  public AddClassActivity_ViewBinding(final AddClassActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the uncast View is needed both for the typed field and for
    // attaching the listener.
    View view;
    target.viewBottomWhite = Utils.findRequiredView(source, R.id.view_bottom_white, "field 'viewBottomWhite'");
    // The description string only labels the failure message when the id is missing from the
    // layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickedView = view;
    // A debouncing listener collapses rapid repeated taps into a single doClick call. Every
    // listener here forwards to the same onClick, so the activity must tell the views apart by the
    // clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain typed lookups with no listener. Each still fails if the id is absent, so the layout
    // must contain every one of these ids.
    target.tvTableDataStr = Utils.findRequiredViewAsType(source, R.id.tv_table_data_str, "field 'tvTableDataStr'", TextView.class);
    target.tvTableBeginDateStr = Utils.findRequiredViewAsType(source, R.id.tv_table_begin_date_str, "field 'tvTableBeginDateStr'", TextView.class);
    target.tvTableEndDateStr = Utils.findRequiredViewAsType(source, R.id.tv_table_end_date_str, "field 'tvTableEndDateStr'", TextView.class);
    target.rcySchedule = Utils.findRequiredViewAsType(source, R.id.rcy_schedule, "field 'rcySchedule'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.btn_operate_del, "field 'btnOperateDel' and method 'onClick'");
    target.btnOperateDel = Utils.castView(view, R.id.btn_operate_del, "field 'btnOperateDel'", Button.class);
    btnOperateDelClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.edClassName = Utils.findRequiredViewAsType(source, R.id.ed_class_name, "field 'edClassName'", EditText.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.edCourseName = Utils.findRequiredViewAsType(source, R.id.ed_course_name, "field 'edCourseName'", EditText.class);
    target.rcySelectCourse = Utils.findRequiredViewAsType(source, R.id.rcy_select_course, "field 'rcySelectCourse'", RecyclerView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.edTeacherName = Utils.findRequiredViewAsType(source, R.id.ed_teacher_name, "field 'edTeacherName'", EditText.class);
    target.rcySelectTeacher = Utils.findRequiredViewAsType(source, R.id.rcy_select_teacher, "field 'rcySelectTeacher'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stv_begin_time, "field 'stvBeginTime' and method 'onClick'");
    target.stvBeginTime = Utils.castView(view, R.id.stv_begin_time, "field 'stvBeginTime'", SuperTextView.class);
    stvBeginTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_end_time, "field 'stvEndTime' and method 'onClick'");
    target.stvEndTime = Utils.castView(view, R.id.stv_end_time, "field 'stvEndTime'", SuperTextView.class);
    stvEndTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a plain View with no type check, since the field needs no subtype.
    target.viewGaryLine = Utils.findRequiredView(source, R.id.view_gary_line, "field 'viewGaryLine'");
    target.tvTeacherMobile = Utils.findRequiredViewAsType(source, R.id.tv_teacher_mobile, "field 'tvTeacherMobile'", TextView.class);
    target.edTeacherMobile = Utils.findRequiredViewAsType(source, R.id.ed_teacher_mobile, "field 'edTeacherMobile'", EditText.class);
  }

  /**
   * Must be called at most once. After it returns, the activity's bound fields are all null and
   * taps on the five views no longer reach onClick.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddClassActivity target = this.target;
    // A second call finds target already null and throws, rather than touching views it has
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a later call sees the null even though the remaining steps still run
    // on the local copy.
    this.target = null;

    // Dropping these references keeps the activity from holding on to views after it is done with
    // them.
    target.viewBottomWhite = null;
    target.tvAdd = null;
    target.tvDelete = null;
    target.tvTableDataStr = null;
    target.tvTableBeginDateStr = null;
    target.tvTableEndDateStr = null;
    target.rcySchedule = null;
    target.toolBar = null;
    target.btnOperateDel = null;
    target.tvClassName = null;
    target.edClassName = null;
    target.tvCourseName = null;
    target.edCourseName = null;
    target.rcySelectCourse = null;
    target.tvTeacherName = null;
    target.edTeacherName = null;
    target.rcySelectTeacher = null;
    target.stvBeginTime = null;
    target.stvEndTime = null;
    target.viewGaryLine = null;
    target.tvTeacherMobile = null;
    target.edTeacherMobile = null;

    // Listeners are removed through the stored views because the matching activity fields were
    // nulled just above.
    tvAddClickedView.setOnClickListener(null);
    tvAddClickedView = null;
    tvDeleteClickedView.setOnClickListener(null);
    tvDeleteClickedView = null;
    btnOperateDelClickedView.setOnClickListener(null);
    btnOperateDelClickedView = null;
    stvBeginTimeClickedView.setOnClickListener(null);
    stvBeginTimeClickedView = null;
    stvEndTimeClickedView.setOnClickListener(null);
    stvEndTimeClickedView = null;
  }
}
