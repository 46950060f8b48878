/*
 * Wires InvityFriendsFragment's three view fields to views in the inflated layout and routes bt_ok
 * clicks to its onClick through a debouncing listener. The constructor looks up every view as
 * required, so a missing id fails right there. unbind clears the fields and the click listener,
 * and a second unbind throws IllegalStateException.
 */
package com.example.nzkjcdz.ui.invitefriends.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class InvityFriendsFragment_ViewBinding implements Unbinder {
  private InvityFriendsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewBtOk;

  @UiThread
  public InvityFriendsFragment_ViewBinding(final InvityFriendsFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
    viewBtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvityFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bt_ok = null;
    target.web_view = null;

    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
  }
}
