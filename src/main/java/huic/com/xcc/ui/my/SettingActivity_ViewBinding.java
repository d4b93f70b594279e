/*
 * Connects SettingActivity's view fields to the views with matching ids under a root view, and
 * sends clicks on the back button, the title bar, each settings row that has a handler and the
 * logout text to the activity's single onClick method. The constructor does all lookups and
 * listener setup at once; unbind undoes both, clearing the activity's fields and detaching every
 * listener it set. Each clickable view is also kept in a private field here so unbind can reach
 * it, including the logout view, which has no field on the activity.
 */
package huic.com.xcc.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;

import huic.com.xcc.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * These View fields hold each view given a click listener, so unbind can detach it without
   * looking it up again.
   */
  private View imgBackView;

  private View linTitleView;

  private View stvWeiboView;

  private View stvWeixinView;

  private View stvQqView;

  private View stvClearView;

  private View stvUpdateView;

  private View stvAdviceView;

  private View stvAboutView;

  private View loginOutView;

  /**
   * Uses the window's decor view as the lookup root, so it only finds the views once the
   * activity's content view has been set.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws if the id is absent under source or the view is not of the expected
   * class; the quoted text only names the field or method in that error message.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap does not run onClick twice; the clicked view is passed on, and onClick
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler, like this one, are looked up and cast in one call and need
    // no View field here.
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_title, "field 'linTitle' and method 'onClick'");
    target.linTitle = Utils.castView(view, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    linTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_weibo, "field 'stvWeibo' and method 'onClick'");
    target.stvWeibo = Utils.castView(view, R.id.stv_weibo, "field 'stvWeibo'", SuperTextView.class);
    stvWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_weixin, "field 'stvWeixin' and method 'onClick'");
    target.stvWeixin = Utils.castView(view, R.id.stv_weixin, "field 'stvWeixin'", SuperTextView.class);
    stvWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_qq, "field 'stvQq' and method 'onClick'");
    target.stvQq = Utils.castView(view, R.id.stv_qq, "field 'stvQq'", SuperTextView.class);
    stvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stvPush is bound but gets no listener from this class.
    target.stvPush = Utils.findRequiredViewAsType(source, R.id.stv_push, "field 'stvPush'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_clear, "field 'stvClear' and method 'onClick'");
    target.stvClear = Utils.castView(view, R.id.stv_clear, "field 'stvClear'", SuperTextView.class);
    stvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_update, "field 'stvUpdate' and method 'onClick'");
    target.stvUpdate = Utils.castView(view, R.id.stv_update, "field 'stvUpdate'", SuperTextView.class);
    stvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_advice, "field 'stvAdvice' and method 'onClick'");
    target.stvAdvice = Utils.castView(view, R.id.stv_advice, "field 'stvAdvice'", SuperTextView.class);
    stvAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_about, "field 'stvAbout' and method 'onClick'");
    target.stvAbout = Utils.castView(view, R.id.stv_about, "field 'stvAbout'", SuperTextView.class);
    stvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    // Only a click handler is wanted for the logout text, so it is looked up but not cast or
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    loginOutView = view;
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
    SettingActivity target = this.target;
    // Reading and nulling target first makes unbind usable once; a repeat call throws rather than
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and the listeners below lets the views, and the activity that
    // each listener captures, be released.
    target.imgBack = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.stvWeibo = null;
    target.stvWeixin = null;
    target.stvQq = null;
    target.stvPush = null;
    target.stvClear = null;
    target.stvUpdate = null;
    target.stvAdvice = null;
    target.stvAbout = null;
    target.tvTitle = null;
    target.linearLayout = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    linTitleView.setOnClickListener(null);
    linTitleView = null;
    stvWeiboView.setOnClickListener(null);
    stvWeiboView = null;
    stvWeixinView.setOnClickListener(null);
    stvWeixinView = null;
    stvQqView.setOnClickListener(null);
    stvQqView = null;
    stvClearView.setOnClickListener(null);
    stvClearView = null;
    stvUpdateView.setOnClickListener(null);
    stvUpdateView = null;
    stvAdviceView.setOnClickListener(null);
    stvAdviceView = null;
    stvAboutView.setOnClickListener(null);
    stvAboutView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
