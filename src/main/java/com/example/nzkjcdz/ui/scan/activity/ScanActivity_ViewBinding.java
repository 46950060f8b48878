/*
 * Connects ScanActivity's fields and clicks to its layout. The constructor looks up each view by
 * id under source, writes it into the matching activity field and, for the home radio button and
 * the retry and cancel buttons, installs a debouncing listener that forwards to target.onClick.
 * unbind undoes both: it nulls every field and detaches the three listeners, so it must run after
 * the constructor and only once.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners; rbHomeView
   * is the same view as the activity's rb_home field.
   */
  private View rbHomeView;

  private View btRetryView;

  private View btCancelView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once when the layout lacks the id, instead of leaving the
    // field null.
    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'mContainer'", LinearLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'surfaceView'", SurfaceView.class);
    target.mCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'mCropLayout'", RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.ll_capture_qh = Utils.findRequiredViewAsType(source, R.id.ll_capture_qh, "field 'll_capture_qh'", LinearLayout.class);
    target.ll_capture_qhs = Utils.findRequiredViewAsType(source, R.id.ll_capture_qhs, "field 'll_capture_qhs'", LinearLayout.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.btn_capture_light, "field 'mIvLight'", Button.class);
    target.rl_fail = Utils.findRequiredViewAsType(source, R.id.rl_fail, "field 'rl_fail'", RelativeLayout.class);
    target.rl_scavenging = Utils.findRequiredViewAsType(source, R.id.rl_scavenging, "field 'rl_scavenging'", RelativeLayout.class);
    // rb_home is both stored in a field and clickable, so it is found once as a plain View, then
    // cast for the field and given its listener.
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rb_home' and method 'onClick'");
    target.rb_home = Utils.castView(view, R.id.rb_home, "field 'rb_home'", RadioButton.class);
    rbHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    // Retry and cancel get listeners only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.bt_retry, "method 'onClick'");
    btRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    btCancelView = view;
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
    ScanActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.surfaceView = null;
    target.mCropLayout = null;
    target.titleBar = null;
    target.ll_capture_qh = null;
    target.ll_capture_qhs = null;
    target.mIvLight = null;
    target.rl_fail = null;
    target.rl_scavenging = null;
    target.rb_home = null;
    target.tv_fail = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    rbHomeView.setOnClickListener(null);
    rbHomeView = null;
    btRetryView.setOnClickListener(null);
    btRetryView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
