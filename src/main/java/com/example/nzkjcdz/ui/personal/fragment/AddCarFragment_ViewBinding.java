/*
 * Connects AddCarFragment's fields to the views in its layout and sends clicks on six views to its
 * onClick. The constructor looks up each view by id, casts it into the matching field, and keeps
 * the clickable ones in this class so that unbind can remove their listeners later. unbind must be
 * called only once; it nulls every field on the target and every view held here.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AddCarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second call is detected.
   */
  private AddCarFragment target;

  /**
   * Kept only so unbind can detach the click listeners; the ll_ rows have no matching field on the
   * target.
   */
  private View etCarTypeView;
  private View etCarYerView;
  private View bt_saveView;
  private View llCarTypeView;
  private View llCarYerView;
  private View llPlateView;

  /**
   * Must run on the UI thread with source being the inflated layout; a missing id or a view of the
   * wrong type fails here, with the quoted text naming the field or method involved.
   */
  @UiThread
  public AddCarFragment_ViewBinding(final AddCarFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.et_car_type, "field 'et_car_type' and method 'onClick'");
    target.et_car_type = Utils.castView(view, R.id.et_car_type, "field 'et_car_type'", MaterialEditText.class);
    etCarTypeView = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap on bt_save reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_car_phone = Utils.findRequiredViewAsType(source, R.id.et_car_phone, "field 'et_car_phone'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.et_car_yer, "field 'et_car_yer' and method 'onClick'");
    target.et_car_yer = Utils.castView(view, R.id.et_car_yer, "field 'et_car_yer'", MaterialEditText.class);
    etCarYerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_car_mileage = Utils.findRequiredViewAsType(source, R.id.et_car_mileage, "field 'et_car_mileage'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onClick'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    bt_saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.rg_car_type = Utils.findRequiredViewAsType(source, R.id.rg_car_type, "field 'rg_car_type'", RadioGroup.class);
    target.rg_vin = Utils.findRequiredViewAsType(source, R.id.rg_vin, "field 'rg_vin'", RadioGroup.class);
    target.et_vin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'et_vin'", EditText.class);
    target.tv_plate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tv_plate'", TextView.class);
    // The rows are looked up only to attach the click listener; nothing on the target holds them.
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClick'");
    llCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_yer, "method 'onClick'");
    llCarYerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plate, "method 'onClick'");
    llPlateView = view;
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
    AddCarFragment target = this.target;
    // A second call fails because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_car_type = null;
    target.et_car_phone = null;
    target.et_car_yer = null;
    target.et_car_mileage = null;
    target.spinner = null;
    target.bt_save = null;
    target.iv_car = null;
    target.rg_car_type = null;
    target.rg_vin = null;
    target.et_vin = null;
    target.tv_plate = null;

    // Each listener is cleared before its reference is dropped, so the views no longer point back
    // to the fragment.
    etCarTypeView.setOnClickListener(null);
    etCarTypeView = null;
    etCarYerView.setOnClickListener(null);
    etCarYerView = null;
    bt_saveView.setOnClickListener(null);
    bt_saveView = null;
    llCarTypeView.setOnClickListener(null);
    llCarTypeView = null;
    llCarYerView.setOnClickListener(null);
    llCarYerView = null;
    llPlateView.setOnClickListener(null);
    llPlateView = null;
  }
}
