/*
 * Binds the rcyDynamic field to the view with id rcy_dynamic, looking it up in the activity's
 * decor view or in a given root view. unbind clears that field and can run only once.
 */
package huic.com.xcc.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class PersonMainPageActivity_ViewBinding implements Unbinder {
  private PersonMainPageActivity target;

  @UiThread
  public PersonMainPageActivity_ViewBinding(PersonMainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMainPageActivity_ViewBinding(PersonMainPageActivity target, View source) {
    this.target = target;

    // Fails if the view is absent or is not a RecyclerView, naming the field in the error.
    target.rcyDynamic = Utils.findRequiredViewAsType(source, R.id.rcy_dynamic, "field 'rcyDynamic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMainPageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyDynamic = null;
  }
}
