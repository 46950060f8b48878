/*
 * Wires the views of a PayActivity layout into the activity's fields and sends clicks on six of
 * them to the activity's single onClick handler, then undoes this on unbind. The two-argument
 * constructor finds every view by id under a source view and fails fast if one is missing or of
 * the wrong type. The one-argument form searches the window's decor view instead. Each clickable
 * view is also kept in a private field so that unbind can detach its listener. Call unbind at most
 * once, after construction: it clears the target and throws if the target is already gone.
 */
package com.example.nzkjcdz.ui.money.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.money.util.MarqueeTextView;
import com.example.nzkjcdz.view.TitleBarLayout;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private PayActivity target;

  /**
   * Clickable views are held apart from the target's fields so their listeners can still be
   * removed in unbind after the target's references are nulled.
   */
  private View rbPayWeChatClickView;
  private View llPayWeixinClickView;
  private View rbPayZfbClickView;
  private View llPayZfbClickView;
  private View btnPayClickView;
  private View llYctPayClickView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches the whole window content, so the activity must have set its content view before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.et_pay_money = Utils.findRequiredViewAsType(source, R.id.et_pay_money, "field 'et_pay_money'", EditText.class);
    View view;
    // Lookup and cast are split so the untyped view can be kept for listener removal; the
    // description names both the field and the click method for error messages.
    view = Utils.findRequiredView(source, R.id.rb_pay_we_chat, "field 'mRbPayWeChat' and method 'onClick'");
    target.mRbPayWeChat = Utils.castView(view, R.id.rb_pay_we_chat, "field 'mRbPayWeChat'", RadioButton.class);
    rbPayWeChatClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // burst of taps on a pay option reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view shares this handler, so target.onClick must tell them apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_weixin, "field 'mLlpayWeixin' and method 'onClick'");
    target.mLlpayWeixin = Utils.castView(view, R.id.ll_pay_weixin, "field 'mLlpayWeixin'", LinearLayout.class);
    llPayWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pay_zfb, "field 'mRbPayZfb' and method 'onClick'");
    target.mRbPayZfb = Utils.castView(view, R.id.rb_pay_zfb, "field 'mRbPayZfb'", RadioButton.class);
    rbPayZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zfb, "field 'mLlPayZfb' and method 'onClick'");
    target.mLlPayZfb = Utils.castView(view, R.id.ll_pay_zfb, "field 'mLlPayZfb'", LinearLayout.class);
    llPayZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yct_pay, "field 'll_yct_pay' and method 'onClick'");
    target.ll_yct_pay = Utils.castView(view, R.id.ll_yct_pay, "field 'll_yct_pay'", LinearLayout.class);
    llYctPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rb_pay_yct gets no click listener here, unlike the other two radio buttons; among the yct
    // views only ll_yct_pay forwards clicks.
    target.rb_pay_yct = Utils.findRequiredViewAsType(source, R.id.rb_pay_yct, "field 'rb_pay_yct'", RadioButton.class);
    target.tv_carousel = Utils.findRequiredViewAsType(source, R.id.tv_carousel, "field 'tv_carousel'", MarqueeTextView.class);
    target.tv_div = Utils.findRequiredViewAsType(source, R.id.tv_div, "field 'tv_div'", TextView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_orderQuantity = Utils.findRequiredViewAsType(source, R.id.tv_orderQuantity, "field 'tv_orderQuantity'", TextView.class);
    target.tv_orderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tv_orderAmount'", TextView.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.ll_recharge = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'll_recharge'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be nulled first and the views can still be
    // cleared through the local.
    PayActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views, so they are no longer
    // reachable through the activity.
    target.titleBar = null;
    target.ll_root = null;
    target.tv_pay_money = null;
    target.gridView = null;
    target.et_pay_money = null;
    target.mRbPayWeChat = null;
    target.mLlpayWeixin = null;
    target.mRbPayZfb = null;
    target.mLlPayZfb = null;
    target.btn_pay = null;
    target.ll_yct_pay = null;
    target.rb_pay_yct = null;
    target.tv_carousel = null;
    target.tv_div = null;
    target.tv_recharge = null;
    target.tv_orderQuantity = null;
    target.tv_orderAmount = null;
    target.ll_order = null;
    target.ll_recharge = null;

    // Listeners are removed because each anonymous listener holds the target; left in place, they
    // would keep the activity reachable from its views.
    rbPayWeChatClickView.setOnClickListener(null);
    rbPayWeChatClickView = null;
    llPayWeixinClickView.setOnClickListener(null);
    llPayWeixinClickView = null;
    rbPayZfbClickView.setOnClickListener(null);
    rbPayZfbClickView = null;
    llPayZfbClickView.setOnClickListener(null);
    llPayZfbClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
    llYctPayClickView.setOnClickListener(null);
    llYctPayClickView = null;
  }
}
