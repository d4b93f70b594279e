/*
 * Connects RegisterProcess to its layout: it finds img_back and lin_layout, routes clicks on
 * img_back to the activity's onClick, and unbind clears these references and the listener once.
 */
package huic.com.xcc.ui.auth.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class RegisterProcess_ViewBinding implements Unbinder {
  private RegisterProcess target;

  private View viewImgBack;

  @UiThread
  public RegisterProcess_ViewBinding(RegisterProcess target) {
    // The activity form searches the window's decor view, which holds the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterProcess_ViewBinding(final RegisterProcess target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards without the view because the activity's onClick takes no argument.
        target.onClick();
      }
    });
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterProcess target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.linLayout = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
