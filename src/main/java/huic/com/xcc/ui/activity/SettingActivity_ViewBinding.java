/*
 * Connects SettingActivity's fields and click handling to its views. Each view is found by id in a
 * source view, which is the window's decor view when only the activity is passed, then cast and
 * stored in the activity's field. Every clickable view gets a DebouncingOnClickListener that
 * forwards to target.onClick, and is also kept in a private field here. unbind can run once: it
 * nulls the activity's fields and detaches those listeners.
 */
package huic.com.xcc.ui.activity;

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
   * Set to null by unbind. A second unbind detects this null and throws.
   */
  private SettingActivity target;

  /**
   * This field and the nine below each hold one clickable view so unbind can detach its listener.
   * In order they hold img_back, lin_title, stv_weibo, stv_weixin, stv_qq, stv_clear, stv_update,
   * stv_advice, stv_about and tv_login_out.
   */
  private View view2131296506;

  private View view2131296580;

  private View view2131296814;

  private View view2131296815;

  private View view2131296808;

  private View view2131296798;

  private View view2131296812;

  private View view2131296795;

  private View view2131296794;

  private View view2131296915;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searching the decor view lets every id in the activity's whole window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the id is absent from the source, so a
    // layout change that drops one of these views shows up at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296506 = view;
    // The debouncing listener drops a click that comes right after one it just handled, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_title, "field 'linTitle' and method 'onClick'");
    target.linTitle = Utils.castView(view, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_weibo, "field 'stvWeibo' and method 'onClick'");
    target.stvWeibo = Utils.castView(view, R.id.stv_weibo, "field 'stvWeibo'", SuperTextView.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_weixin, "field 'stvWeixin' and method 'onClick'");
    target.stvWeixin = Utils.castView(view, R.id.stv_weixin, "field 'stvWeixin'", SuperTextView.class);
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_qq, "field 'stvQq' and method 'onClick'");
    target.stvQq = Utils.castView(view, R.id.stv_qq, "field 'stvQq'", SuperTextView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stv_push is bound as a field only. Its switch listener is attached in initData rather than
    // here.
    target.stvPush = Utils.findRequiredViewAsType(source, R.id.stv_push, "field 'stvPush'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_clear, "field 'stvClear' and method 'onClick'");
    target.stvClear = Utils.castView(view, R.id.stv_clear, "field 'stvClear'", SuperTextView.class);
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_update, "field 'stvUpdate' and method 'onClick'");
    target.stvUpdate = Utils.castView(view, R.id.stv_update, "field 'stvUpdate'", SuperTextView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_advice, "field 'stvAdvice' and method 'onClick'");
    target.stvAdvice = Utils.castView(view, R.id.stv_advice, "field 'stvAdvice'", SuperTextView.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_about, "field 'stvAbout' and method 'onClick'");
    target.stvAbout = Utils.castView(view, R.id.stv_about, "field 'stvAbout'", SuperTextView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    // tv_login_out gets a click listener but no activity field, so unbind only has to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    view2131296915 = view;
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
    // Clearing target before the work below makes any later call throw instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding these views after unbinding.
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

    // Removing each listener stops these views from calling back into the activity once bindings
    // are cleared.
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
  }
}
