/*
 * Binds the views of a RefundFragment's layout to its fields and sends clicks on six of them to
 * the fragment's single onClick, then undoes all of it in unbind. The constructor looks each id up
 * under the given source view and casts it to the field's type. For a clickable view it also keeps
 * the raw view in a private field, so its listener can be removed later. unbind may run once:
 * afterwards the fragment's view fields are null, and a second call throws.
 */
package com.example.nzkjcdz.ui.refund.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which is how it knows the binding
   * was already cleared.
   */
  private RefundFragment target;

  /**
   * Held only so unbind can detach this view's click listener; the five View fields below serve
   * the same purpose for their own views.
   */
  private View instructionsClick;

  private View contactServiceClick;

  private View refundRecordClick;

  private View okClick;

  private View nonRefundableClick;

  private View refundableClick;

  /**
   * Each required lookup throws if the id is absent under source or the view has another type,
   * naming the quoted field in the message.
   */
  @UiThread
  public RefundFragment_ViewBinding(final RefundFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    // The view is looked up once, then both cast into the fragment's field and kept for its
    // listener, so the field and the click target are the same object.
    view = Utils.findRequiredView(source, R.id.tv_Refund_Instructions, "field 'tv_Refund_Instructions' and method 'onClick'");
    target.tv_Refund_Instructions = Utils.castView(view, R.id.tv_Refund_Instructions, "field 'tv_Refund_Instructions'", TextView.class);
    instructionsClick = view;
    // The debouncing listener ignores a click that follows a handled one too quickly, so a double
    // tap reaches onClick once; all six clickable views share the fragment's onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Contact_Customer_Service, "field 'tv_Contact_Customer_Service' and method 'onClick'");
    target.tv_Contact_Customer_Service = Utils.castView(view, R.id.tv_Contact_Customer_Service, "field 'tv_Contact_Customer_Service'", TextView.class);
    contactServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_refund_Record, "field 'bt_refund_Record' and method 'onClick'");
    target.bt_refund_Record = Utils.castView(view, R.id.bt_refund_Record, "field 'bt_refund_Record'", Button.class);
    refundRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast; each lookup searches source on
    // its own, so their order does not matter.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_tv_Noorder = Utils.findRequiredViewAsType(source, R.id.ll_tv_Noorder, "field 'll_tv_Noorder'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
    okClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Non_refundable, "field 'll_Non_refundable' and method 'onClick'");
    target.ll_Non_refundable = Utils.castView(view, R.id.ll_Non_refundable, "field 'll_Non_refundable'", LinearLayout.class);
    nonRefundableClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_nomoney = Utils.findRequiredViewAsType(source, R.id.tv_nomoney, "field 'tv_nomoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refundable, "field 'll_refundable' and method 'onClick'");
    target.ll_refundable = Utils.castView(view, R.id.ll_refundable, "field 'll_refundable'", LinearLayout.class);
    refundableClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.ll_fragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'll_fragment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundFragment target = this.target;
    // A second unbind finds target already null and fails here, before touching any view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding its old views; fragment code that
    // runs after unbind must not read these fields.
    target.titleBar = null;
    target.tv_Refund_Instructions = null;
    target.tv_Contact_Customer_Service = null;
    target.bt_refund_Record = null;
    target.tv_money = null;
    target.refreshLayout = null;
    target.ll_tv_Noorder = null;
    target.recyclerView = null;
    target.listview = null;
    target.bt_ok = null;
    target.ll_Non_refundable = null;
    target.tv_nomoney = null;
    target.ll_refundable = null;
    target.tv_item_name = null;
    target.ll_fragment = null;

    // Removing each listener breaks the view's reference back to the fragment through the
    // anonymous listener, and the stored view is then dropped.
    instructionsClick.setOnClickListener(null);
    instructionsClick = null;
    contactServiceClick.setOnClickListener(null);
    contactServiceClick = null;
    refundRecordClick.setOnClickListener(null);
    refundRecordClick = null;
    okClick.setOnClickListener(null);
    okClick = null;
    nonRefundableClick.setOnClickListener(null);
    nonRefundableClick = null;
    refundableClick.setOnClickListener(null);
    refundableClick = null;
  }
}
