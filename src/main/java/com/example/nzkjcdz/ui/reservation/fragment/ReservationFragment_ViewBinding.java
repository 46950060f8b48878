/*
 * Wires a ReservationFragment's view fields to the views in its inflated layout, and sends taps on
 * three of those views to the fragment's single onClick(View). The constructor looks up each
 * required view in source and casts it to the field's type. It also keeps the three clickable
 * views in its own fields so that unbind can detach their listeners later. unbind may run only
 * once: it clears the fragment's fields and the listeners, then drops target, so a second call
 * throws.
 */
package com.example.nzkjcdz.ui.reservation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ReservationFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null also marks the binding as already cleared.
   */
  private ReservationFragment target;

  /**
   * These three view fields exist only so unbind can remove the listeners; they hold bt_ok,
   * tv_Reservationrule and tv_show, in that order.
   */
  private View view2131296335;

  private View view2131297190;

  private View view2131297372;

  @UiThread
  public ReservationFragment_ViewBinding(final ReservationFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an error naming the field if the id is missing from source or has
    // another type, so the layout and the fragment must agree.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_station_name = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tv_station_name'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_pile = Utils.findRequiredViewAsType(source, R.id.tv_pile, "field 'tv_pile'", TextView.class);
    target.ll_rules = Utils.findRequiredViewAsType(source, R.id.ll_rules, "field 'll_rules'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tv_show' and method 'onClick'");
    target.tv_show = Utils.castView(view, R.id.tv_show, "field 'tv_show'", TextView.class);
    view2131297372 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Rules = Utils.findRequiredViewAsType(source, R.id.tv_Rules, "field 'tv_Rules'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Reservationrule, "field 'tv_Reservationrule' and method 'onClick'");
    target.tv_Reservationrule = Utils.castView(view, R.id.tv_Reservationrule, "field 'tv_Reservationrule'", TextView.class);
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
    view2131296335 = view;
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
    ReservationFragment target = this.target;
    // Throwing here makes a second unbind an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tv_station_name = null;
    target.tv_distance = null;
    target.tv_address = null;
    target.tv_pile = null;
    target.ll_rules = null;
    target.tv_show = null;
    target.tv_Rules = null;
    target.tv_Reservationrule = null;
    target.bt_ok = null;

    // Removing the listeners stops the anonymous listeners, which hold target, from keeping the
    // fragment reachable through its views.
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
