/*
 * Connects PriceDetailsGunFragment to its inflated layout by finding twelve required views in the
 * source root and storing each in the fragment field of the same name; no click listeners are set
 * here. unbind nulls every field again so the fragment drops its references to the view tree, and
 * it can run only once, because the first call clears target and a second one throws.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * Binds the PriceDetailsGunFragment fields and clicks to the views of its layout (the ButterKnife 8 form).
 */
public class PriceDetailsGunFragment_ViewBinding implements Unbinder {
  private PriceDetailsGunFragment target;

  /**
   * source is the root that is searched; the fragment is remembered so that unbind can reach the
   * same fields later.
   */
  @UiThread
  public PriceDetailsGunFragment_ViewBinding(final PriceDetailsGunFragment target, View source) {
    this.target = target;


    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    // Both price lists, listView here and lv_parking below, are ScrollListView and are bound like
    // any other view; a missing id or a view of another class fails at once.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ScrollListView.class);
    target.iv_item_select_state = Utils.findRequiredViewAsType(source, R.id.iv_item_select_state, "field 'iv_item_select_state'", ImageView.class);
    target.tv_item_select_site_number = Utils.findRequiredViewAsType(source, R.id.tv_item_select_site_number, "field 'tv_item_select_site_number'", TextView.class);
    target.tv_serviceCost = Utils.findRequiredViewAsType(source, R.id.tv_serviceCost, "field 'tv_serviceCost'", TextView.class);
    target.tv_charCost = Utils.findRequiredViewAsType(source, R.id.tv_charCost, "field 'tv_charCost'", TextView.class);
    target.ll_charCost = Utils.findRequiredViewAsType(source, R.id.ll_charCost, "field 'll_charCost'", LinearLayout.class);
    target.ll_serviceCost = Utils.findRequiredViewAsType(source, R.id.ll_serviceCost, "field 'll_serviceCost'", LinearLayout.class);
    target.tv_appointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
    target.lv_parking = Utils.findRequiredViewAsType(source, R.id.lv_parking, "field 'lv_parking'", ScrollListView.class);
    target.tv_parking = Utils.findRequiredViewAsType(source, R.id.tv_parking, "field 'tv_parking'", TextView.class);
    target.tv_field = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tv_field'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDetailsGunFragment target = this.target;
    // Reading target into a local and clearing the field before the nulling steps makes a repeated
    // unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.iv_item_select_state = null;
    target.tv_item_select_site_number = null;
    target.tv_serviceCost = null;
    target.tv_charCost = null;
    target.ll_charCost = null;
    target.ll_serviceCost = null;
    target.tv_appointment = null;
    target.lv_parking = null;
    target.tv_parking = null;
    target.tv_field = null;
  }
}
