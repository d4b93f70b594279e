/*
 * Binds and releases the activity's RecyclerView field. The one-argument constructor searches the
 * window's decor view; the two-argument one looks up R.id.rcy_dynamic in the given source and
 * assigns it to rcyDynamic, throwing if it is missing or is not a RecyclerView. unbind clears the
 * field once; a second call throws IllegalStateException.
 */
package huic.com.xcc.ui.person;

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

    target.rcyDynamic = Utils.findRequiredViewAsType(source, R.id.rcy_dynamic, "field 'rcyDynamic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonMainPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyDynamic = null;
  }
}
