/*
 * Binds FaceRegActivity's text field, image view and three buttons by id, and sends clicks on the
 * detect, pick-from-album and submit buttons to its single onClick with the clicked view, so the
 * handler can tell them apart by id. unbind reverses all of this once, nulling the fields and
 * detaching the listeners.
 */
package huic.com.xcc.ui.face.ui;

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

public class FaceRegActivity_ViewBinding implements Unbinder {
  private FaceRegActivity target;

  private View detectBtnView;

  private View pickFromAlbumBtnView;

  private View submitBtnView;

  @UiThread
  public FaceRegActivity_ViewBinding(FaceRegActivity target) {
    // Looks the views up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRegActivity_ViewBinding(final FaceRegActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, naming the field, so binding fails at once
    // rather than leaving a null field.
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", EditText.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detect_btn, "field 'detectBtn' and method 'onClick'");
    target.detectBtn = Utils.castView(view, R.id.detect_btn, "field 'detectBtn'", Button.class);
    detectBtnView = view;
    // The debouncing listener ignores a rapid repeat tap, so a quick double tap on a button
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_from_album_btn, "field 'pickFromAlbumBtn' and method 'onClick'");
    target.pickFromAlbumBtn = Utils.castView(view, R.id.pick_from_album_btn, "field 'pickFromAlbumBtn'", Button.class);
    pickFromAlbumBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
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
    FaceRegActivity target = this.target;
    // target is cleared by the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEt = null;
    target.avatarIv = null;
    target.detectBtn = null;
    target.pickFromAlbumBtn = null;
    target.submitBtn = null;

    // The kept button references are what allow the listeners to be removed after the activity's
    // fields are nulled.
    detectBtnView.setOnClickListener(null);
    detectBtnView = null;
    pickFromAlbumBtnView.setOnClickListener(null);
    pickFromAlbumBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
