/*
 * Binds the single lin_layout LinearLayout of a ShowFragmentActivity into linLayout, searching the
 * decor view by default, and clears it on unbind. No click listeners are set, so unbind only nulls
 * the field. Calling unbind a second time throws IllegalStateException.
 */
package huic.com.xcc.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class ShowFragmentActivity_ViewBinding implements Unbinder {
    private ShowFragmentActivity target;

    @UiThread
    public ShowFragmentActivity_ViewBinding(ShowFragmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowFragmentActivity_ViewBinding(ShowFragmentActivity target, View source) {
        this.target = target;

        // Throws if lin_layout is missing or is not a LinearLayout.
        target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowFragmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linLayout = null;
    }
}
