/*
 * Binds the views of MyFragmentThree's layout to its fields and routes taps on nine of them to
 * target.onClick. The constructor looks up each id in source, checks its class and writes it into
 * the fragment. For clickable ids it also keeps the View in a private field, so that unbind can
 * detach the listener later. unbind reverses all of this: it nulls every fragment field, removes
 * each listener and drops the kept views. The constructor must run before unbind, and unbind may
 * run only once.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

public class MyFragmentThree_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already cleared,
   * which unbind checks first.
   */
  private MyFragmentThree target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners;
   * rlYouhqView has no matching fragment field.
   */
  private View llBalanceView;
  private View rlBespeakView;
  private View rlBillrecordView;
  private View rlKfView;
  private View llElectricCardView;
  private View rlCouponCodeRedemptionView;
  private View rlSetView;
  private View rlInviteFriendView;
  private View rlYouhqView;

  @UiThread
  public MyFragmentThree_ViewBinding(final MyFragmentThree target, View source) {
    this.target = target;

    // Reused for each clickable id: it is first found as a plain View, so the same object can be
    // cast into a field and also given a listener.
    View view;
    target.iv_new_code = Utils.findRequiredViewAsType(source, R.id.iv_new_code, "field 'iv_new_code'", ImageView.class);
    target.iv_new_appointment = Utils.findRequiredViewAsType(source, R.id.iv_new_appointment, "field 'iv_new_appointment'", ImageView.class);
    target.iv_new_invoice = Utils.findRequiredViewAsType(source, R.id.iv_new_invoice, "field 'iv_new_invoice'", ImageView.class);
    target.iv_new_order = Utils.findRequiredViewAsType(source, R.id.iv_new_order, "field 'iv_new_order'", ImageView.class);
    // ll_balance is both a field and a click target, so it is found once, cast, stored in the
    // fragment and remembered in llBalanceView.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'll_balance' and method 'onClick'");
    target.ll_balance = Utils.castView(view, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    llBalanceView = view;
    // The debouncing listener drops taps repeated in quick succession, then passes the tapped view
    // to the fragment's single onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bespeak, "field 'rlBespeak' and method 'onClick'");
    target.rlBespeak = Utils.castView(view, R.id.rl_bespeak, "field 'rlBespeak'", RelativeLayout.class);
    rlBespeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is rl_orders but the fragment field is rl_order; renaming either side means
    // changing this line as well.
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_orders, "field 'rl_order'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_billrecord, "field 'rl_billrecord' and method 'onClick'");
    target.rl_billrecord = Utils.castView(view, R.id.rl_billrecord, "field 'rl_billrecord'", RelativeLayout.class);
    rlBillrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kf, "field 'rl_kf' and method 'onClick'");
    target.rl_kf = Utils.castView(view, R.id.rl_kf, "field 'rl_kf'", RelativeLayout.class);
    rlKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Electric_card, "field 'll_Electric_card' and method 'onClick'");
    target.ll_Electric_card = Utils.castView(view, R.id.ll_Electric_card, "field 'll_Electric_card'", LinearLayout.class);
    llElectricCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Coupon_code_redemption, "field 'rl_Coupon_code_redemption' and method 'onClick'");
    target.rl_Coupon_code_redemption = Utils.castView(view, R.id.rl_Coupon_code_redemption, "field 'rl_Coupon_code_redemption'", RelativeLayout.class);
    rlCouponCodeRedemptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "field 'rl_set' and method 'onClick'");
    target.rl_set = Utils.castView(view, R.id.rl_set, "field 'rl_set'", RelativeLayout.class);
    rlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_yhj = Utils.findRequiredViewAsType(source, R.id.tv_yhj, "field 'tv_yhj'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // Plain field bindings like this one get no listener, so they need no kept view for unbind.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_InviteFriend, "field 'rl_InviteFriend' and method 'onClick'");
    target.rl_InviteFriend = Utils.castView(view, R.id.rl_InviteFriend, "field 'rl_InviteFriend'", RelativeLayout.class);
    rlInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_electricCardsNumber = Utils.findRequiredViewAsType(source, R.id.tv_electricCardsNumber, "field 'tv_electricCardsNumber'", TextView.class);
    target.tv_electricCardsMoney = Utils.findRequiredViewAsType(source, R.id.tv_electricCardsMoney, "field 'tv_electricCardsMoney'", TextView.class);
    // rl_youhq is bound only for its click. No fragment field receives it, so the description
    // names only the method, and the View is kept solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_youhq, "method 'onClick'");
    rlYouhqView = view;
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
    // Reads target and then clears it, so a second call finds null and throws instead of clearing
    // the fields twice.
    MyFragmentThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the view tree be released while the fragment object lives
    // on. Any later use of a stale view then fails at once with a NullPointerException.
    target.iv_new_code = null;
    target.iv_new_appointment = null;
    target.iv_new_invoice = null;
    target.iv_new_order = null;
    target.ll_balance = null;
    target.rlBespeak = null;
    target.rl_order = null;
    target.rl_billrecord = null;
    target.rl_kf = null;
    target.ll_Electric_card = null;
    target.rl_Coupon_code_redemption = null;
    target.rl_set = null;
    target.tv_yhj = null;
    target.tv_balance = null;
    target.recyclerview = null;
    target.rl_InviteFriend = null;
    target.tv_electricCardsNumber = null;
    target.tv_electricCardsMoney = null;

    // Each listener captures the fragment through target, so removing it breaks that reference
    // from the views back to the fragment.
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    rlBespeakView.setOnClickListener(null);
    rlBespeakView = null;
    rlBillrecordView.setOnClickListener(null);
    rlBillrecordView = null;
    rlKfView.setOnClickListener(null);
    rlKfView = null;
    llElectricCardView.setOnClickListener(null);
    llElectricCardView = null;
    rlCouponCodeRedemptionView.setOnClickListener(null);
    rlCouponCodeRedemptionView = null;
    rlSetView.setOnClickListener(null);
    rlSetView = null;
    rlInviteFriendView.setOnClickListener(null);
    rlInviteFriendView = null;
    rlYouhqView.setOnClickListener(null);
    rlYouhqView = null;
  }
}

