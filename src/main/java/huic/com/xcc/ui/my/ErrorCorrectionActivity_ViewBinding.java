/*
 * Finds ErrorCorrectionActivity's views by id, stores them in its fields and routes back and
 * submit clicks to its onClick through debouncing listeners. The constructor needs the content
 * view already set, because each required lookup throws when an id is missing. unbind undoes all
 * of it once; a second call throws.
 */
package huic.com.xcc.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class ErrorCorrectionActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null.
   */
  private ErrorCorrectionActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View imgBackClickView;

  private View tvIssueClickView;

  @UiThread
  public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorCorrectionActivity_ViewBinding(final ErrorCorrectionActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the exception thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onClick'");
    target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    tvIssueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.rcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcyPhoto'", RecyclerView.class);
    target.edErrPost = Utils.findRequiredViewAsType(source, R.id.ed_err_post, "field 'edErrPost'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorCorrectionActivity target = this.target;
    // Guards against a double unbind by throwing instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.rcyPhoto = null;
    target.edErrPost = null;

    // Detaching listeners stops the views from keeping the activity reachable after unbind.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvIssueClickView.setOnClickListener(null);
    tvIssueClickView = null;
  }
}
