/*
 * Binds the views of PersonTabPageActivity's layout into that activity's fields and sends clicks
 * on seven of them to the activity's single onClick method. The constructors run once, on the UI
 * thread, after the layout is in place. Each lookup either fills a field or throws. unbind
 * reverses the work: it clears every field and detaches every listener it set. It can run only
 * once per binding.
 */
package huic.com.xcc.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import huic.com.xcc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonTabPageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here is how unbind detects a second call.
   */
  private PersonTabPageActivity target;

  /**
   * The views that got click listeners are kept here as well as in the activity's fields, so
   * unbind can still reach them after it has nulled those fields.
   */
  private View tvNameClickView;
  private View tvGuanzhuStrClickView;
  private View tvFansStrClickView;
  private View imgBtnIsObserverClickView;
  private View tvEditPersonInfoClickView;
  private View imgBackClickView;
  private View tvCoverClickView;

  @UiThread
  public PersonTabPageActivity_ViewBinding(PersonTabPageActivity target) {
    // Looks the views up in the whole window's decor view, so the activity's content view must
    // already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonTabPageActivity_ViewBinding(final PersonTabPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted description is put into that error message.
    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.circleHead = Utils.findRequiredViewAsType(source, R.id.circle_head, "field 'circleHead'", CircleImageView.class);
    View view;
    // The clickable view is found once and used both for the cast field and for the listener, so
    // the field and the click source are always the same view.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    // All seven listeners call the same target.onClick, which must tell the sources apart by the
    // view passed in. The debouncing base class drops a click that comes right after another
    // before it is handled, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhu_str, "field 'tvGuanzhuStr' and method 'onClick'");
    target.tvGuanzhuStr = Utils.castView(view, R.id.tv_guanzhu_str, "field 'tvGuanzhuStr'", TextView.class);
    tvGuanzhuStrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_str, "field 'tvFansStr' and method 'onClick'");
    target.tvFansStr = Utils.castView(view, R.id.tv_fans_str, "field 'tvFansStr'", TextView.class);
    tvFansStrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_is_observer, "field 'imgBtnIsObserver' and method 'onClick'");
    target.imgBtnIsObserver = Utils.castView(view, R.id.img_btn_is_observer, "field 'imgBtnIsObserver'", ImageButton.class);
    imgBtnIsObserverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_person_info, "field 'tvEditPersonInfo' and method 'onClick'");
    target.tvEditPersonInfo = Utils.castView(view, R.id.tv_edit_person_info, "field 'tvEditPersonInfo'", TextView.class);
    tvEditPersonInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'onClick'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    tvCoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonTabPageActivity target = this.target;
    // A second unbind fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the activity that reads these fields after unbind gets null.
    target.imgBackground = null;
    target.circleHead = null;
    target.tvName = null;
    target.tvGuanzhuStr = null;
    target.tvFansStr = null;
    target.imgBtnIsObserver = null;
    target.tvEditPersonInfo = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvCover = null;
    target.linTitle = null;
    target.frameLayout = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable from its views.
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    tvGuanzhuStrClickView.setOnClickListener(null);
    tvGuanzhuStrClickView = null;
    tvFansStrClickView.setOnClickListener(null);
    tvFansStrClickView = null;
    imgBtnIsObserverClickView.setOnClickListener(null);
    imgBtnIsObserverClickView = null;
    tvEditPersonInfoClickView.setOnClickListener(null);
    tvEditPersonInfoClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvCoverClickView.setOnClickListener(null);
    tvCoverClickView = null;
  }
}
