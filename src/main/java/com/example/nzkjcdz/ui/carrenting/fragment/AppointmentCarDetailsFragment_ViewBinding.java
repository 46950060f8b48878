/*
 * Binds the fragment's views from the given root into its fields. Taps on tv_time and bt_confirm
 * go to the fragment's onClick through debouncing listeners. The two clickable views are kept in
 * fields so unbind can detach their listeners. unbind also nulls every bound field and the target,
 * and a second unbind throws IllegalStateException.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.sflin.csstextview.CSSTextView;

public class AppointmentCarDetailsFragment_ViewBinding implements Unbinder {
  private AppointmentCarDetailsFragment target;

  /**
   * Holds the tv_time view so unbind can remove its listener.
   */
  private View view2131689719;

  /**
   * Holds the bt_confirm view for the same reason.
   */
  private View view2131690027;

  @UiThread
  public AppointmentCarDetailsFragment_ViewBinding(final AppointmentCarDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_contract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tv_contract'", CSSTextView.class);
    target.tv_carType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tv_carType'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MaterialEditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", MaterialEditText.class);
    // tv_time is both a field and a click source, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", MaterialEditText.class);
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_confirm gets only a listener, no field.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view2131690027 = view;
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
    AppointmentCarDetailsFragment target = this.target;
    // The cleared target marks a finished unbind, so a repeat call fails here instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_contract = null;
    target.tv_carType = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_time = null;

    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131690027.setOnClickListener(null);
    view2131690027 = null;
  }
}
