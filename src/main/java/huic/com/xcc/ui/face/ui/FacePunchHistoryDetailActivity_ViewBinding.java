/*
 * Binds the activity's views by id and routes clicks on the back icon, the day field, the
 * select-all toggle and the punch-type field to its onClick. The no-view constructor binds against
 * the window's decor view; the two-argument one looks up every view in the given source. Each
 * lookup is required, so a layout without one of these ids fails at bind time. unbind clears every
 * bound field and the four click listeners, and it may be called only once.
 */
package huic.com.xcc.ui.face.ui;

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

public class FacePunchHistoryDetailActivity_ViewBinding implements Unbinder {
  private FacePunchHistoryDetailActivity target;

  /**
   * The four click views are kept so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View clickImgBack;

  private View clickTvAll;

  private View clickSelectDay;

  private View clickClassType;

  @UiThread
  public FacePunchHistoryDetailActivity_ViewBinding(FacePunchHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacePunchHistoryDetailActivity_ViewBinding(final FacePunchHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
    // The back icon is both a bound field and a click source, so it is found once as a View, cast
    // to its field type, and then given a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    clickImgBack = view;
    // DebouncingOnClickListener ignores a quick repeat tap, so for example a double tap on back
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_day, "field 'tvSelectDay' and method 'onClick'");
    target.tvSelectDay = Utils.castView(view, R.id.tv_select_day, "field 'tvSelectDay'", TextView.class);
    clickSelectDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_class_hour, "field 'tvClassHour'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    clickTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvPunchNum = Utils.findRequiredViewAsType(source, R.id.tv_punch_num, "field 'tvPunchNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class_type, "field 'tvClassType' and method 'onClick'");
    target.tvClassType = Utils.castView(view, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
    clickClassType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacePunchHistoryDetailActivity target = this.target;
    // A second unbind finds target already null and throws, which marks a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBg = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvIssue = null;
    target.linTitle = null;
    target.tvCourseTime = null;
    target.tvSelectDay = null;
    target.tvClassHour = null;
    target.magicIndicator = null;
    target.tvAll = null;
    target.viewPager = null;
    target.tvPunchNum = null;
    target.tvTotalNum = null;
    target.tvClassType = null;

    // Listeners are removed so the views no longer point at the activity through these anonymous
    // classes.
    clickImgBack.setOnClickListener(null);
    clickImgBack = null;
    clickSelectDay.setOnClickListener(null);
    clickSelectDay = null;
    clickTvAll.setOnClickListener(null);
    clickTvAll = null;
    clickClassType.setOnClickListener(null);
    clickClassType = null;
  }
}
