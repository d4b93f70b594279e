/*
 * Connects ConcernListFragment to its layout. The constructor finds the list view and the refresh
 * view under the given root and stores them in the fragment's fields; unbind clears them again and
 * can run only once for each binding.
 */
package huic.com.xcc.ui.concern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import huic.com.xcc.R;

public class ConcernListFragment_ViewBinding implements Unbinder {
    private ConcernListFragment target;

    @UiThread
    public ConcernListFragment_ViewBinding(ConcernListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws as soon as an id is absent from the root or the view has
        // the wrong type, so the fragment never holds a null or miscast field after binding.
        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
        target.mFilterContentView = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mFilterContentView'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConcernListFragment target = this.target;
        // A second call finds target already null and fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyList = null;
        target.mFilterContentView = null;
    }
}
