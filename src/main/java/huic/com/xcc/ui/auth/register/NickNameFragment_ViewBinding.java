/*
 * Connects NickNameFragment's three view fields to views in the given source, and sends taps on
 * the head image and the next button to its onClick. The constructor finds each id, fails with an
 * exception if a view is missing or has the wrong type, and keeps the two clickable views. unbind
 * nulls the fields, removes both listeners, and can run only once.
 */
package huic.com.xcc.ui.auth.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import huic.com.xcc.R;

public class NickNameFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind nulls it, and it also serves as the marker that unbinding has
   * already happened.
   */
  private NickNameFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view, and likewise for
   * viewBtnNext.
   */
  private View viewImgHead;

  private View viewBtnNext;

  @UiThread
  public NickNameFragment_ViewBinding(final NickNameFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    viewImgHead = view;
    // A DebouncingOnClickListener ignores taps that come in quick succession, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNickName = Utils.findRequiredViewAsType(source, R.id.ed_nick_name, "field 'edNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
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
    NickNameFragment target = this.target;
    // A second unbind reaches this check and throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so even a partial clear counts as done.
    this.target = null;

    target.imgHead = null;
    target.edNickName = null;
    target.btnNext = null;

    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
