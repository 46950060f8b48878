/*
 * Connects HomePageFragment to its inflated layout. For each view the constructor looks it up by
 * id and then stores it in a fragment field, attaches a DebouncingOnClickListener that forwards to
 * the fragment's single onClick, or both. Views that are only clicked are kept in private fields
 * so their listeners can be removed later. unbind clears every field and listener and throws if
 * called twice.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which tests it to detect a repeated call.
   */
  private HomePageFragment target;

  /**
   * Each of these View fields holds one clicked view. It is set in the constructor and read only
   * in unbind to detach its listener.
   */
  private View view2131690142;

  private View view2131690153;

  private View view2131690154;

  private View view2131690097;

  private View view2131690144;

  private View view2131690148;

  private View view2131690149;

  private View view2131690150;

  private View view2131690151;

  private View view2131690056;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // tv_city_name is both stored and clickable, so it is first found untyped and then cast. Its
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tv_city_name' and method 'onClick'");
    target.tv_city_name = Utils.castView(view, R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
    view2131690142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling go straight through findRequiredViewAsType, which finds the
    // view and checks its type in one call.
    target.bannerNotice = Utils.findRequiredViewAsType(source, R.id.banner_notice, "field 'bannerNotice'", Banner.class);
    target.lv_sitelist = Utils.findRequiredViewAsType(source, R.id.lv_sitelist, "field 'lv_sitelist'", ListView.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.tv_xian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    // rb_site_region and rb_sort share the one onClick with every other clickable view here. Each
    // listener passes the clicked view p0, so that method receives the view that was tapped.
    view = Utils.findRequiredView(source, R.id.rb_site_region, "field 'rb_site_region' and method 'onClick'");
    target.rb_site_region = Utils.castView(view, R.id.rb_site_region, "field 'rb_site_region'", RadioButton.class);
    view2131690153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rb_sort' and method 'onClick'");
    target.rb_sort = Utils.castView(view, R.id.rb_sort, "field 'rb_sort'", RadioButton.class);
    view2131690154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four CheckBoxes and ll_show are bound as fields only. No listener is attached to them
    // here.
    target.cb_havefree = Utils.findRequiredViewAsType(source, R.id.cb_havefree, "field 'cb_havefree'", CheckBox.class);
    target.cb_appointment = Utils.findRequiredViewAsType(source, R.id.cb_appointment, "field 'cb_appointment'", CheckBox.class);
    target.cb_times = Utils.findRequiredViewAsType(source, R.id.cb_times, "field 'cb_times'", CheckBox.class);
    target.cb_parkings = Utils.findRequiredViewAsType(source, R.id.cb_parkings, "field 'cb_parkings'", CheckBox.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    // From tv_list_key onward, views are bound for clicks only. No fragment field is set, and the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_list_key, "method 'onClick'");
    view2131690097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    view2131690144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "method 'onClick'");
    view2131690148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    view2131690149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    view2131690150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subscribe, "method 'onClick'");
    view2131690151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rb_screen needs no type cast because it is never stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.rb_screen, "method 'onClick'");
    view2131690056 = view;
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
    HomePageFragment target = this.target;
    // A repeated unbind throws here, before it could reach the view fields below, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields means it no longer holds references to the views of the
    // destroyed layout.
    target.tv_city_name = null;
    target.bannerNotice = null;
    target.lv_sitelist = null;
    target.tv_prompt = null;
    target.mRefreshLayout = null;
    target.tv_xian = null;
    target.rb_site_region = null;
    target.mAppBarLayout = null;
    target.rb_sort = null;
    target.cb_havefree = null;
    target.cb_appointment = null;
    target.cb_times = null;
    target.cb_parkings = null;
    target.ll_show = null;

    // Setting each listener to null drops the anonymous listener, which captures target, from the
    // view.
    view2131690142.setOnClickListener(null);
    view2131690142 = null;
    view2131690153.setOnClickListener(null);
    view2131690153 = null;
    view2131690154.setOnClickListener(null);
    view2131690154 = null;
    view2131690097.setOnClickListener(null);
    view2131690097 = null;
    view2131690144.setOnClickListener(null);
    view2131690144 = null;
    view2131690148.setOnClickListener(null);
    view2131690148 = null;
    view2131690149.setOnClickListener(null);
    view2131690149 = null;
    view2131690150.setOnClickListener(null);
    view2131690150 = null;
    view2131690151.setOnClickListener(null);
    view2131690151 = null;
    view2131690056.setOnClickListener(null);
    view2131690056 = null;
  }
}
