/*
 * Connects MyInviteCodeActivity's annotated fields and its onClick method to views found by id
 * under a root view, and undoes that on unbind. The constructor looks up each view and casts it to
 * the field's type. For the three clickable ids it also keeps the view and attaches a debouncing
 * listener that forwards to target.onClick. unbind nulls every field and listener, and it may run
 * only once.
 */
package huic.com.xcc.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;

public class MyInviteCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private MyInviteCodeActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View imgBackView;
  private View tvIssueView;
  private View tvCopyInviteCodeView;

  @UiThread
  public MyInviteCodeActivity_ViewBinding(MyInviteCodeActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteCodeActivity_ViewBinding(final MyInviteCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before passing the view to onClick, which
    // then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_issue, "field 'tvIssue' and method 'onClick'");
    target.tvIssue = Utils.castView(view, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    tvIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.imgInviteCode = Utils.findRequiredViewAsType(source, R.id.img_invite_code, "field 'imgInviteCode'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_invite_code, "field 'tvCopyInviteCode' and method 'onClick'");
    target.tvCopyInviteCode = Utils.castView(view, R.id.tv_copy_invite_code, "field 'tvCopyInviteCode'", TextView.class);
    tvCopyInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linCode = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'linCode'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvRulesStr = Utils.findRequiredViewAsType(source, R.id.tv_rules_str, "field 'tvRulesStr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteCodeActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.imgInviteCode = null;
    target.tvInviteCode = null;
    target.tvCopyInviteCode = null;
    target.linCode = null;
    target.imgHead = null;
    target.tvRulesStr = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvIssueView.setOnClickListener(null);
    tvIssueView = null;
    tvCopyInviteCodeView.setOnClickListener(null);
    tvCopyInviteCodeView = null;
  }
}
