/*
 * Connects SelectSchoolActivity's annotated fields to views found under a root view, routes clicks
 * on four of them to its onClick, and undoes all of this in unbind. The constructor looks up each
 * id as a required view and casts it to the field's type. For the back button, the next button and
 * both school labels it also keeps the view in a field of its own, so that unbind can remove the
 * listener later. unbind clears the activity reference first, then every bound field, then those
 * four listeners.
 */
package huic.com.xcc.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;

import huic.com.xcc.R;

public class SelectSchoolActivity_ViewBinding implements Unbinder {
  private SelectSchoolActivity target;

  /**
   * This and the next three fields are held only so unbind can detach their click listeners; all
   * are null after unbind.
   */
  private View viewImgBack;

  private View viewBtnNext;

  private View viewTvSelectSchool1;

  private View viewTvSelectSchool2;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs; otherwise the required lookups below fail.
   */
  @UiThread
  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSchoolActivity_ViewBinding(final SelectSchoolActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the quoted text names the field and method in that error; castView
    // fails the same way when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Each listener is a DebouncingOnClickListener, which filters rapid repeat clicks; all four
    // call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler are found and cast in one step, and a missing or wrongly typed
    // view throws here, during binding.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_school_1, "field 'tvSelectSchool1' and method 'onClick'");
    target.tvSelectSchool1 = Utils.castView(view, R.id.tv_select_school_1, "field 'tvSelectSchool1'", TextView.class);
    viewTvSelectSchool1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two school images are bound to CircleImageView classes from two different libraries, so
    // each view in the layout must be of its own field's class or the cast throws.
    target.imgSchoolHeard1 = Utils.findRequiredViewAsType(source, R.id.img_school_heard_1, "field 'imgSchoolHeard1'", CircleImageView.class);
    target.imgSchoolHeard2 = Utils.findRequiredViewAsType(source, R.id.img_school_heard_2, "field 'imgSchoolHeard2'", de.hdodenhof.circleimageview.CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_school_2, "field 'tvSelectSchool2' and method 'onClick'");
    target.tvSelectSchool2 = Utils.castView(view, R.id.tv_select_school_2, "field 'tvSelectSchool2'", TextView.class);
    viewTvSelectSchool2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.tvToSelectStr = Utils.findRequiredViewAsType(source, R.id.tv_to_select_str, "field 'tvToSelectStr'", TextView.class);
    // viewSelect1 and viewSelect2 are plain View fields, so they are looked up without any cast.
    target.viewSelect1 = Utils.findRequiredView(source, R.id.view_select_1, "field 'viewSelect1'");
    target.imgDelete1 = Utils.findRequiredViewAsType(source, R.id.img_delete_1, "field 'imgDelete1'", ImageView.class);
    target.imgVs = Utils.findRequiredViewAsType(source, R.id.img_vs, "field 'imgVs'", ImageView.class);
    target.viewSelect2 = Utils.findRequiredView(source, R.id.view_select_2, "field 'viewSelect2'");
    target.imgDelete2 = Utils.findRequiredViewAsType(source, R.id.img_delete_2, "field 'imgDelete2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSchoolActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is set to null, so the activity no longer references these
    // views after unbinding.
    target.imgBack = null;
    target.btnNext = null;
    target.constraintLayout = null;
    target.tvSelectSchool1 = null;
    target.imgSchoolHeard1 = null;
    target.imgSchoolHeard2 = null;
    target.tvSelectSchool2 = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.tvToSelectStr = null;
    target.viewSelect1 = null;
    target.imgDelete1 = null;
    target.imgVs = null;
    target.viewSelect2 = null;
    target.imgDelete2 = null;

    // The listeners hold the target captured in the constructor, so they are removed here to stop
    // these views from keeping the activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvSelectSchool1.setOnClickListener(null);
    viewTvSelectSchool1 = null;
    viewTvSelectSchool2.setOnClickListener(null);
    viewTvSelectSchool2 = null;
  }
}
