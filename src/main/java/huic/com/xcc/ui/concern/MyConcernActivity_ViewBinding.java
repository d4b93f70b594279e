/*
 * Connects MyConcernActivity to its views. Each annotated field is looked up under the root view
 * and cast to its declared type, and the back image gets a click listener that calls the
 * activity's onClick. unbind clears every field, detaches that listener, and can run only once.
 */
package huic.com.xcc.ui.concern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyConcernActivity_ViewBinding implements Unbinder {
    private MyConcernActivity target;

    private View imgBackView;

    @UiThread
    public MyConcernActivity_ViewBinding(MyConcernActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyConcernActivity_ViewBinding(final MyConcernActivity target, View source) {
        this.target = target;

        // The view is looked up once and then cast, because the same instance serves both the
        // field and the click handler; a missing id throws here rather than leaving a null field.
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        // Kept so that unbind can remove the listener after the activity's field has been cleared.
        imgBackView = view;
        // The debouncing listener filters out rapid repeat taps before calling target.onClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
        target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyConcernActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvIssue = null;
        target.linTitle = null;
        target.magicIndicator = null;
        target.viewPager = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
