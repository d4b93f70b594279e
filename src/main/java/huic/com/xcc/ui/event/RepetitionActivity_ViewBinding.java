/*
 * Binds the RecyclerView and ToolBar fields of a RepetitionActivity to views found by id, and
 * clears them again on unbind. The two-argument constructor does the lookups; the one-argument
 * form passes the activity's whole decor view as the search root.
 */
package huic.com.xcc.ui.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import huic.com.xcc.R;
import huic.com.xcc.ui.widget.ToolBar;

public class RepetitionActivity_ViewBinding implements Unbinder {
    private RepetitionActivity target;

    @UiThread
    public RepetitionActivity_ViewBinding(RepetitionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepetitionActivity_ViewBinding(RepetitionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type, and
        // the quoted field name appears in that error.
        target.rcyRepetition = Utils.findRequiredViewAsType(source, R.id.rcy_repetition, "field 'rcyRepetition'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepetitionActivity target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyRepetition = null;
        target.toolbar = null;
    }
}
