/*
 * Connects QuestionFragment to its layout. The constructor finds the title bar and eighteen
 * RelativeLayout rows under the source view, stores each row in the fragment's matching field, and
 * gives every row a debounced listener that forwards the tapped view to the single target.onClick,
 * which tells the rows apart by id. Each row view is also kept in a private field so unbind can
 * remove its listener later. unbind clears the fragment's fields first, then the listeners, and
 * may run only once.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  /**
   * Private copies of the clickable rows, held here so unbind can remove their listeners even
   * after the fragment's own fields are nulled.
   */
  private View viewrl_one;
  private View viewrl_jumpgun;
  private View viewrl_Lockgun;
  private View viewrl_Stopcharging;
  private View viewrl_bill;
  private View viewrl_Requestrefund;
  private View viewrl_newwechat;
  private View viewrl_Developmentsite;
  private View viewrl_ischarging;
  private View viewrl_Offer;
  private View viewrl_Nonetwork;
  private View viewrl_nocode;
  private View viewrl_Chargingcharge;
  private View viewrl_Chargecalculation;
  private View viewrl_Chargingrecord;
  private View viewrl_jdt;
  private View viewrl_Notaccount;
  private View viewrl_Openinghours;

  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    // One scratch variable reused for every row: found, cast into the fragment field, saved
    // privately, then given its listener.
    View view;
    // The title bar is only looked up and cast; it gets no click listener here.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    // rl_one must exist under source or binding throws; the same view is cast for the field and
    // kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'onClick'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    viewrl_one = view;
    // Every row uses a DebouncingOnClickListener, which shares one enabled flag across all such
    // listeners, so a second tap on any row before the main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_jumpgun is bound the same way, and its taps also reach the shared onClick, which must
    // branch on R.id.rl_jumpgun.
    view = Utils.findRequiredView(source, R.id.rl_jumpgun, "field 'rl_jumpgun' and method 'onClick'");
    target.rl_jumpgun = Utils.castView(view, R.id.rl_jumpgun, "field 'rl_jumpgun'", RelativeLayout.class);
    viewrl_jumpgun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_Lockgun: required, cast to RelativeLayout, saved for unbind, and its taps routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_Lockgun, "field 'rl_Lockgun' and method 'onClick'");
    target.rl_Lockgun = Utils.castView(view, R.id.rl_Lockgun, "field 'rl_Lockgun'", RelativeLayout.class);
    viewrl_Lockgun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_Stopcharging follows the same pattern; a missing or non-RelativeLayout view here makes
    // binding throw.
    view = Utils.findRequiredView(source, R.id.rl_Stopcharging, "field 'rl_Stopcharging' and method 'onClick'");
    target.rl_Stopcharging = Utils.castView(view, R.id.rl_Stopcharging, "field 'rl_Stopcharging'", RelativeLayout.class);
    viewrl_Stopcharging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_bill: its taps reach the same onClick, which tells this row apart by R.id.rl_bill.
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rl_bill' and method 'onClick'");
    target.rl_bill = Utils.castView(view, R.id.rl_bill, "field 'rl_bill'", RelativeLayout.class);
    viewrl_bill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_Requestrefund: required, cast, saved and wired to onClick like the rows above.
    view = Utils.findRequiredView(source, R.id.rl_Requestrefund, "field 'rl_Requestrefund' and method 'onClick'");
    target.rl_Requestrefund = Utils.castView(view, R.id.rl_Requestrefund, "field 'rl_Requestrefund'", RelativeLayout.class);
    viewrl_Requestrefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_newwechat is bound and wired the same way; its raw view is kept in viewrl_newwechat.
    view = Utils.findRequiredView(source, R.id.rl_newwechat, "field 'rl_newwechat' and method 'onClick'");
    target.rl_newwechat = Utils.castView(view, R.id.rl_newwechat, "field 'rl_newwechat'", RelativeLayout.class);
    viewrl_newwechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_Developmentsite: the cast checks the view is a RelativeLayout before it reaches the
    // field.
    view = Utils.findRequiredView(source, R.id.rl_Developmentsite, "field 'rl_Developmentsite' and method 'onClick'");
    target.rl_Developmentsite = Utils.castView(view, R.id.rl_Developmentsite, "field 'rl_Developmentsite'", RelativeLayout.class);
    viewrl_Developmentsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_ischarging: taps are debounced together with every other row, then forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.rl_ischarging, "field 'rl_ischarging' and method 'onClick'");
    target.rl_ischarging = Utils.castView(view, R.id.rl_ischarging, "field 'rl_ischarging'", RelativeLayout.class);
    viewrl_ischarging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_Offer: required lookup, cast and saved view, with its clicks routed to onClick.
    view = Utils.findRequiredView(source, R.id.rl_Offer, "field 'rl_Offer' and method 'onClick'");
    target.rl_Offer = Utils.castView(view, R.id.rl_Offer, "field 'rl_Offer'", RelativeLayout.class);
    viewrl_Offer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_Nonetwork is bound and saved so unbind can later drop its listener.
    view = Utils.findRequiredView(source, R.id.rl_Nonetwork, "field 'rl_Nonetwork' and method 'onClick'");
    target.rl_Nonetwork = Utils.castView(view, R.id.rl_Nonetwork, "field 'rl_Nonetwork'", RelativeLayout.class);
    viewrl_Nonetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_nocode: same lookup, cast and forwarding; onClick must handle R.id.rl_nocode.
    view = Utils.findRequiredView(source, R.id.rl_nocode, "field 'rl_nocode' and method 'onClick'");
    target.rl_nocode = Utils.castView(view, R.id.rl_nocode, "field 'rl_nocode'", RelativeLayout.class);
    viewrl_nocode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_Chargingcharge is bound like the rows above; its raw view goes to viewrl_Chargingcharge.
    view = Utils.findRequiredView(source, R.id.rl_Chargingcharge, "field 'rl_Chargingcharge' and method 'onClick'");
    target.rl_Chargingcharge = Utils.castView(view, R.id.rl_Chargingcharge, "field 'rl_Chargingcharge'", RelativeLayout.class);
    viewrl_Chargingcharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_Chargecalculation: required, cast to RelativeLayout, saved, and forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.rl_Chargecalculation, "field 'rl_Chargecalculation' and method 'onClick'");
    target.rl_Chargecalculation = Utils.castView(view, R.id.rl_Chargecalculation, "field 'rl_Chargecalculation'", RelativeLayout.class);
    viewrl_Chargecalculation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_Chargingrecord follows the same pattern; its taps share the common debounce.
    view = Utils.findRequiredView(source, R.id.rl_Chargingrecord, "field 'rl_Chargingrecord' and method 'onClick'");
    target.rl_Chargingrecord = Utils.castView(view, R.id.rl_Chargingrecord, "field 'rl_Chargingrecord'", RelativeLayout.class);
    viewrl_Chargingrecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_jdt: bound and wired so that its taps reach onClick with this view.
    view = Utils.findRequiredView(source, R.id.rl_jdt, "field 'rl_jdt' and method 'onClick'");
    target.rl_jdt = Utils.castView(view, R.id.rl_jdt, "field 'rl_jdt'", RelativeLayout.class);
    viewrl_jdt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_Notaccount: required lookup, cast, saved view and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_Notaccount, "field 'rl_Notaccount' and method 'onClick'");
    target.rl_Notaccount = Utils.castView(view, R.id.rl_Notaccount, "field 'rl_Notaccount'", RelativeLayout.class);
    viewrl_Notaccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_Openinghours, the last row, is bound the same way, completing all eighteen rows.
    view = Utils.findRequiredView(source, R.id.rl_Openinghours, "field 'rl_Openinghours' and method 'onClick'");
    target.rl_Openinghours = Utils.castView(view, R.id.rl_Openinghours, "field 'rl_Openinghours'", RelativeLayout.class);
    viewrl_Openinghours = view;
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
    QuestionFragment target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it holding views; the listeners are removed below
    // through the private copies.
    target.mTitleBar = null;
    target.rl_one = null;
    target.rl_jumpgun = null;
    target.rl_Lockgun = null;
    target.rl_Stopcharging = null;
    target.rl_bill = null;
    target.rl_Requestrefund = null;
    target.rl_newwechat = null;
    target.rl_Developmentsite = null;
    target.rl_ischarging = null;
    target.rl_Offer = null;
    target.rl_Nonetwork = null;
    target.rl_nocode = null;
    target.rl_Chargingcharge = null;
    target.rl_Chargecalculation = null;
    target.rl_Chargingrecord = null;
    target.rl_jdt = null;
    target.rl_Notaccount = null;
    target.rl_Openinghours = null;

    // Removing each listener drops the view's reference to the anonymous listener and through it
    // to the fragment, and nulling the copy releases the view itself.
    viewrl_one.setOnClickListener(null);
    viewrl_one = null;
    viewrl_jumpgun.setOnClickListener(null);
    viewrl_jumpgun = null;
    viewrl_Lockgun.setOnClickListener(null);
    viewrl_Lockgun = null;
    viewrl_Stopcharging.setOnClickListener(null);
    viewrl_Stopcharging = null;
    viewrl_bill.setOnClickListener(null);
    viewrl_bill = null;
    viewrl_Requestrefund.setOnClickListener(null);
    viewrl_Requestrefund = null;
    viewrl_newwechat.setOnClickListener(null);
    viewrl_newwechat = null;
    viewrl_Developmentsite.setOnClickListener(null);
    viewrl_Developmentsite = null;
    viewrl_ischarging.setOnClickListener(null);
    viewrl_ischarging = null;
    viewrl_Offer.setOnClickListener(null);
    viewrl_Offer = null;
    viewrl_Nonetwork.setOnClickListener(null);
    viewrl_Nonetwork = null;
    viewrl_nocode.setOnClickListener(null);
    viewrl_nocode = null;
    viewrl_Chargingcharge.setOnClickListener(null);
    viewrl_Chargingcharge = null;
    viewrl_Chargecalculation.setOnClickListener(null);
    viewrl_Chargecalculation = null;
    viewrl_Chargingrecord.setOnClickListener(null);
    viewrl_Chargingrecord = null;
    viewrl_jdt.setOnClickListener(null);
    viewrl_jdt = null;
    viewrl_Notaccount.setOnClickListener(null);
    viewrl_Notaccount = null;
    viewrl_Openinghours.setOnClickListener(null);
    viewrl_Openinghours = null;
  }
}
