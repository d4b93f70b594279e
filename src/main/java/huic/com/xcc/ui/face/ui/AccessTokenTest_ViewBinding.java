/*
 * Wires AccessTokenTest's layout to the activity. It finds the token button, assigns it to the
 * activity's field and routes its clicks to onClick, keeping the view so unbind can detach the
 * listener and clear both references.
 */
package huic.com.xcc.ui.face.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class AccessTokenTest_ViewBinding implements Unbinder {
  private AccessTokenTest target;

  private View view2131296345;

  @UiThread
  public AccessTokenTest_ViewBinding(AccessTokenTest target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessTokenTest_ViewBinding(final AccessTokenTest target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_access_token, "field 'btnAccessToken' and method 'onClick'");
    target.btnAccessToken = Utils.castView(view, R.id.btn_access_token, "field 'btnAccessToken'", Button.class);
    view2131296345 = view;
    // The debouncing listener ignores repeat clicks in quick succession, so rapid taps do not
    // start several token requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessTokenTest target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAccessToken = null;

    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
