/*
 * Binds the views of a TerminalDetailsFragment's layout to that fragment's fields and forwards
 * clicks on ten of them to the fragment's onClick method, and later releases all of it. The
 * constructor resolves each id under source, casts the result to the field's declared type and
 * assigns it on target. For each clickable view it also keeps a private reference and attaches a
 * debouncing listener. Seven of those clickable views are also fragment fields, and three
 * (ll_details, rl_numberPlate, rl_pay_type) are kept only here. unbind must follow the constructor
 * and run once; it nulls every assigned field and detaches every listener.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.CustomCircleProgressBar;

import lecho.lib.hellocharts.view.PieChartView;

public class TerminalDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated. unbind clears it, and a null value afterwards makes any further
   * unbind call throw.
   */
  private TerminalDetailsFragment target;

  /**
   * Each of these ten fields holds a view that received a click listener, so unbind can detach it.
   * Three of them are referenced nowhere else once the constructor returns.
   */
  private View view2131296376;

  private View view2131296378;

  private View view2131296408;

  private View view2131296435;

  private View view2131296436;

  private View view2131296911;

  private View view2131296596;

  private View view2131296580;

  private View view2131296758;

  private View view2131296757;

  /**
   * Must run on the main thread. Every lookup is required: a missing id under source or a view
   * whose class cannot be cast to the field's type throws at once. A layout change that drops or
   * retypes any of these views therefore breaks the fragment before it is shown.
   */
  @UiThread
  public TerminalDetailsFragment_ViewBinding(final TerminalDetailsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: resolved untyped, cast into the fragment field when
    // there is one, stored in a binding field, then given its listener.
    View view;
    // The back button is both a fragment field and a click source, so it is looked up untyped and
    // cast separately rather than in one typed lookup.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296376 = view;
    // The debouncing listener ignores a click arriving while a previous one is still pending, then
    // hands the clicked view to target.onClick. Every listener in this constructor calls that same
    // method, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain typed lookups for views the fragment only reads or updates; none of them gets a
    // listener, so none needs a binding field.
    target.iv_item_select_state = Utils.findRequiredViewAsType(source, R.id.iv_item_select_state, "field 'iv_item_select_state'", ImageView.class);
    target.tv_gun_name = Utils.findRequiredViewAsType(source, R.id.tv_gun_name, "field 'tv_gun_name'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_fast = Utils.findRequiredViewAsType(source, R.id.tv_fast, "field 'tv_fast'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_soc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tv_soc'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_remain_time = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tv_remain_time'", TextView.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.tv_powerName = Utils.findRequiredViewAsType(source, R.id.tv_powerName, "field 'tv_powerName'", TextView.class);
    target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_electricityPrice = Utils.findRequiredViewAsType(source, R.id.tv_electricityPrice, "field 'tv_electricityPrice'", TextView.class);
    // The start-charge button is the one Button among the clickable views; its field type must
    // stay Button or a supertype for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.bt_openCharge, "field 'bt_openCharge' and method 'onClick'");
    target.bt_openCharge = Utils.castView(view, R.id.bt_openCharge, "field 'bt_openCharge'", Button.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_servicePrice = Utils.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'tv_servicePrice'", TextView.class);
    target.tv_appointPrice = Utils.findRequiredViewAsType(source, R.id.tv_appointPrice, "field 'tv_appointPrice'", TextView.class);
    target.tv_parkingPrice = Utils.findRequiredViewAsType(source, R.id.tv_parkingPrice, "field 'tv_parkingPrice'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_quota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tv_quota'", TextView.class);
    // rl_frequency is only a field with no click handler, while rl_mode, bound just after, gets
    // both. Moving a view between these two kinds means adding or removing a binding field and its
    // lines in unbind.
    target.rl_frequency = Utils.findRequiredViewAsType(source, R.id.rl_frequency, "field 'rl_frequency'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mode, "field 'rl_mode' and method 'onClick'");
    target.rl_mode = Utils.castView(view, R.id.rl_mode, "field 'rl_mode'", RelativeLayout.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_titleBar = Utils.findRequiredViewAsType(source, R.id.rl_titleBar, "field 'rl_titleBar'", RelativeLayout.class);
    target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
    // Bound like the other clickable fields: the untyped view is cast for the fragment and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_fix_error, "field 'iv_fix_error' and method 'onClick'");
    target.iv_fix_error = Utils.castView(view, R.id.iv_fix_error, "field 'iv_fix_error'", ImageView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_models = Utils.findRequiredViewAsType(source, R.id.tv_models, "field 'tv_models'", TextView.class);
    // The field name need not match the id: mFlNearPop is read from fl_near_pop. The quoted string
    // carries the field name so a failure message points at the right field.
    target.mFlNearPop = Utils.findRequiredViewAsType(source, R.id.fl_near_pop, "field 'mFlNearPop'", FrameLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    // Typed lookups also work for library and project view classes. The layout must declare a
    // PieChartView here, or a subclass, since the cast accepts subclasses.
    target.pcv_pieView = Utils.findRequiredViewAsType(source, R.id.pcv_pieView, "field 'pcv_pieView'", PieChartView.class);
    target.ll_current_soc = Utils.findRequiredViewAsType(source, R.id.ll_current_soc, "field 'll_current_soc'", LinearLayout.class);
    target.ll_remain_time = Utils.findRequiredViewAsType(source, R.id.ll_remain_time, "field 'll_remain_time'", LinearLayout.class);
    target.ll_surplus_time = Utils.findRequiredViewAsType(source, R.id.ll_surplus_time, "field 'll_surplus_time'", LinearLayout.class);
    target.ll_my_balance = Utils.findRequiredViewAsType(source, R.id.ll_my_balance, "field 'll_my_balance'", LinearLayout.class);
    target.iv_models = Utils.findRequiredViewAsType(source, R.id.iv_models, "field 'iv_models'", ImageView.class);
    target.ll_all_card = Utils.findRequiredViewAsType(source, R.id.ll_all_card, "field 'll_all_card'", LinearLayout.class);
    // switch_card is read as a plain field, while the nearby tv_switchcard is the clickable one.
    target.switch_card = Utils.findRequiredViewAsType(source, R.id.switch_card, "field 'switch_card'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_switchcard, "field 'tv_switchcard' and method 'onClick'");
    target.tv_switchcard = Utils.castView(view, R.id.tv_switchcard, "field 'tv_switchcard'", TextView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_card_Details and ll_card_details are two separate ids that differ only in letter case,
    // bound to two separate fields. Renaming or removing one must leave the other and its unbind
    // line intact.
    target.ll_card_Details = Utils.findRequiredViewAsType(source, R.id.ll_card_Details, "field 'll_card_Details'", LinearLayout.class);
    target.tv_cardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tv_cardname'", TextView.class);
    target.ll_card_details = Utils.findRequiredViewAsType(source, R.id.ll_card_details, "field 'll_card_details'", LinearLayout.class);
    target.ll_details_data = Utils.findRequiredViewAsType(source, R.id.ll_details_data, "field 'll_details_data'", LinearLayout.class);
    target.tv_card_details = Utils.findRequiredViewAsType(source, R.id.tv_card_details, "field 'tv_card_details'", TextView.class);
    target.tv_Applicable_site = Utils.findRequiredViewAsType(source, R.id.tv_Applicable_site, "field 'tv_Applicable_site'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_card_money = Utils.findRequiredViewAsType(source, R.id.tv_card_money, "field 'tv_card_money'", TextView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // The progress bar field is filled from am_progressbar_two; its type is the project's
    // CustomCircleProgressBar, so the layout must use that class there.
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.am_progressbar_two, "field 'circleProgressBar'", CustomCircleProgressBar.class);
    target.tv_progressBar_bg = Utils.findRequiredViewAsType(source, R.id.tv_progressBar_bg, "field 'tv_progressBar_bg'", TextView.class);
    target.tv_number_plate = Utils.findRequiredViewAsType(source, R.id.tv_number_plate, "field 'tv_number_plate'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    // ll_pay is a clickable field, while its neighbour rl_pay_type, bound at the end, is a click
    // source with no field.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onClick'");
    target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_overtimeFee = Utils.findRequiredViewAsType(source, R.id.rl_overtimeFee, "field 'rl_overtimeFee'", RelativeLayout.class);
    target.tv_overtimeFee = Utils.findRequiredViewAsType(source, R.id.tv_overtimeFee, "field 'tv_overtimeFee'", TextView.class);
    // From here on only click handlers are wanted, so these three views go into no fragment field;
    // the binding fields are their only references.
    view = Utils.findRequiredView(source, R.id.ll_details, "method 'onClick'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_numberPlate, "method 'onClick'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_type, "method 'onClick'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it. The target is copied to a local and the field
   * cleared first, so calling unbind twice throws instead of repeating the clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    TerminalDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here, including the clickable
    // ones, so the fragment no longer holds any view from this layout.
    target.iv_back = null;
    target.iv_refresh = null;
    target.iv_item_select_state = null;
    target.tv_gun_name = null;
    target.tv_state = null;
    target.tv_fast = null;
    target.tv_discount = null;
    target.tv_soc = null;
    target.tv_time = null;
    target.tv_remain_time = null;
    target.tv_current = null;
    target.tv_power = null;
    target.tv_powerName = null;
    target.tv_voltage = null;
    target.tv_price = null;
    target.tv_electricityPrice = null;
    target.bt_openCharge = null;
    target.tv_servicePrice = null;
    target.tv_appointPrice = null;
    target.tv_parkingPrice = null;
    target.tv_balance = null;
    target.tv_quota = null;
    target.rl_frequency = null;
    target.rl_mode = null;
    target.rl_titleBar = null;
    target.tv_frequency = null;
    target.iv_fix_error = null;
    target.tv_models = null;
    target.mFlNearPop = null;
    target.scroll_view = null;
    target.pcv_pieView = null;
    target.ll_current_soc = null;
    target.ll_remain_time = null;
    target.ll_surplus_time = null;
    target.ll_my_balance = null;
    target.iv_models = null;
    target.ll_all_card = null;
    target.switch_card = null;
    target.tv_switchcard = null;
    target.ll_card_Details = null;
    target.tv_cardname = null;
    target.ll_card_details = null;
    target.ll_details_data = null;
    target.tv_card_details = null;
    target.tv_Applicable_site = null;
    target.tv_end_time = null;
    target.tv_card_money = null;
    target.tv_card_number = null;
    target.tv_desc = null;
    target.circleProgressBar = null;
    target.tv_progressBar_bg = null;
    target.tv_number_plate = null;
    target.tv_pay_type = null;
    target.ll_pay = null;
    target.rl_overtimeFee = null;
    target.tv_overtimeFee = null;

    // Each listener's inner class captures target, so removing it breaks the reference from view
    // to fragment. The binding field is nulled only after its listener is removed, because the
    // view is needed for that call.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    // The last of the ten listener-bearing views. Any clickable view added to the constructor
    // needs a matching pair of lines here, or its listener keeps the fragment reachable.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
