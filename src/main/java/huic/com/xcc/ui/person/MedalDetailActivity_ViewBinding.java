/*
 * Binds MedalDetailActivity's constrainLayout field to the view with id constrain_layout, found
 * under a source view, and clears that field again on unbind.
 */
package huic.com.xcc.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class MedalDetailActivity_ViewBinding implements Unbinder {
  private MedalDetailActivity target;

  @UiThread
  public MedalDetailActivity_ViewBinding(MedalDetailActivity target) {
    // With no source given, the lookup searches the activity window's decor view, which holds the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedalDetailActivity_ViewBinding(MedalDetailActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the id is missing or is not a ConstraintLayout.
    target.constrainLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constrainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constrainLayout = null;
  }
}
