/*
 * Connects CustomFragment's annotated fields to views in its layout and routes both button clicks
 * to its onClick. The constructor looks up each view by id, assigns it to the fragment and
 * attaches debouncing click listeners. It also keeps the two button views, so unbind can later
 * detach their listeners and null every field. The binding is built once the view exists and may
 * be unbound only once.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

public class CustomFragment_ViewBinding implements Unbinder {
  private CustomFragment target;

  private View bt1Listened;
  private View bt2Listened;

  @UiThread
  public CustomFragment_ViewBinding(final CustomFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not an EditText, so a layout mismatch
    // fails at bind time rather than on first use.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onClick'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", Button.class);
    bt1Listened = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap normally runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt2, "field 'bt2' and method 'onClick'");
    target.bt2 = Utils.castView(view, R.id.bt2, "field 'bt2'", Button.class);
    bt2Listened = view;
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
    CustomFragment target = this.target;
    // A second unbind finds target already null and throws, so unbinding twice is treated as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et1 = null;
    target.et3 = null;
    target.et4 = null;
    target.bt1 = null;
    target.bt2 = null;

    // Clearing the listeners removes the anonymous classes' reference to the fragment, so button
    // views that outlive the binding stop calling into it.
    bt1Listened.setOnClickListener(null);
    bt1Listened = null;
    bt2Listened.setOnClickListener(null);
    bt2Listened = null;
  }
}
