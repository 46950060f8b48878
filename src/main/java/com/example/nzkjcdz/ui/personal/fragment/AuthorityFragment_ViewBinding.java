/*
 * Binds an AuthorityFragment's views once its layout is inflated. The constructor looks up each
 * required view in `source` and stores it in the fragment's fields. It also attaches a debounced
 * click listener to five views, and every listener forwards to `target.onClick`. Those five views
 * are also kept here so that `unbind` can detach their listeners and release the fragment.
 * `unbind` may run only once, because the first call clears `target` and any later call throws.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class AuthorityFragment_ViewBinding implements Unbinder {
  private AuthorityFragment target;

  /**
   * Each of these five fields holds a view that has a click listener. `unbind` uses them to remove
   * exactly those listeners.
   */
  private View view2131689747;

  private View view2131690038;

  private View view2131690042;

  private View view2131690044;

  private View view2131690040;

  @UiThread
  public AuthorityFragment_ViewBinding(final AuthorityFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each lookup that needs a listener. Its value is copied into one
    // of the `view…` fields before the next lookup overwrites it.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    // `rl_position` is both a fragment field and a click target. It is looked up once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_position, "field 'rl_position' and method 'onClick'");
    target.rl_position = Utils.castView(view, R.id.rl_position, "field 'rl_position'", RelativeLayout.class);
    view2131690038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", TextView.class);
    // `iv_back`, `rl_read`, `rl_call` and `rl_camera` only need click handling and have no field
    // in the fragment, so this binding class is the only holder of their references.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read, "method 'onClick'");
    view2131690042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call, "method 'onClick'");
    view2131690044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_camera, "method 'onClick'");
    view2131690040 = view;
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
    // Reads `target` into a local, so a second call sees the null set just below and throws
    // instead of clearing twice.
    AuthorityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rl_position = null;
    target.tv_position = null;
    target.tv_camera = null;
    target.tv_read = null;
    target.tv_call = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    view2131690038.setOnClickListener(null);
    view2131690038 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131690042.setOnClickListener(null);
    view2131690042 = null;
    view2131690044.setOnClickListener(null);
    view2131690044 = null;
    view2131690040.setOnClickListener(null);
    view2131690040 = null;
  }
}
