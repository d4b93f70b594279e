/*
 * Binds IssueAnswerActivity's five view fields by id and sends clicks on the back arrow to its
 * onClick; that is the only click listener set here. unbind clears those fields, removes the
 * listener, and throws if called twice. Every lookup is required, so a layout lacking any of these
 * ids fails during construction.
 */
package huic.com.xcc.ui.center.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class IssueAnswerActivity_ViewBinding implements Unbinder {
  private IssueAnswerActivity target;

  /**
   * Held only so unbind can detach the back arrow's listener.
   */
  private View imgBackClickView;

  @UiThread
  public IssueAnswerActivity_ViewBinding(IssueAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueAnswerActivity_ViewBinding(final IssueAnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvIssue gets no listener here; its clicks reach the activity through the activity's
    // throttled subscription instead.
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.edContent = null;

    // The listener holds the activity, so clearing it drops the view's reference to the activity
    // after unbind.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
