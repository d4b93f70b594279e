/*
 * Connects a HomePageFragment to the views in its layout and undoes that connection later. The
 * constructor looks up each view by id in source and stores it in the matching fragment field. It
 * also attaches click listeners to three of those views, and each listener forwards to the
 * fragment's onClick. Those three views are also kept in fields of this class so that unbind can
 * detach their listeners. unbind nulls every field it set and is meant to run once; a second call
 * throws.
 */
package huic.com.xcc.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import huic.com.xcc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Holds the tvLocalStr view so unbind can remove its click listener. The next two fields do the
   * same for imgSearch and imgCalendar.
   */
  private View view2131297272;

  private View view2131296672;

  private View view2131296618;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mMenuTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mMenuTagFlowLayout'", TagFlowLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // This view is looked up without a type first because the same instance is needed three times:
    // for the cast into the field, for the unbind field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_local_str, "field 'tvLocalStr' and method 'onClick'");
    target.tvLocalStr = Utils.castView(view, R.id.tv_local_str, "field 'tvLocalStr'", TextView.class);
    view2131297272 = view;
    // The debouncing listener ignores a second click that arrives before the first click's
    // re-enable step has run, so a quick double tap calls the fragment's onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    // The field is typed TextView, so the view with this id in the layout must be a TextView or
    // castView throws.
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", TextView.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_calendar, "field 'imgCalendar' and method 'onClick'");
    target.imgCalendar = Utils.castView(view, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // Checking and clearing target before anything else makes a repeated unbind fail fast instead
    // of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mMenuTagFlowLayout = null;
    target.magicIndicator = null;
    target.toolbar = null;
    target.mAppbarLayout = null;
    target.viewPager = null;
    target.mRefreshLayout = null;
    target.tvLocalStr = null;
    target.imgSearch = null;
    target.toolbar1 = null;
    target.frameLayout = null;
    target.imgCalendar = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the fragment reachable after unbind.
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
  }
}
