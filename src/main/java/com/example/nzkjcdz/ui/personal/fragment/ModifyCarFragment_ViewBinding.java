/*
 * Connects ModifyCarFragment to its layout. The constructor finds each required view, casts it
 * into the fragment's field and gives the clickable ones a debouncing listener that forwards to
 * the fragment's onClick. unbind undoes this once, nulling the fields and removing the listeners,
 * so the fragment must not touch those views afterwards.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ModifyCarFragment_ViewBinding implements Unbinder {
  private ModifyCarFragment target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can remove it later.
   * Two of them, ll_car_type and ll_car_yer, have no field in the fragment.
   */
  private View view2131689999;

  private View view2131689996;

  private View view2131690241;

  private View view2131690242;

  private View view2131689993;

  private View view2131689995;

  @UiThread
  public ModifyCarFragment_ViewBinding(final ModifyCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field or method in the
    // message, so a layout without one of these ids fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.et_car_type, "field 'et_car_type' and method 'onClick'");
    target.et_car_type = Utils.castView(view, R.id.et_car_type, "field 'et_car_type'", MaterialEditText.class);
    view2131689999 = view;
    // DebouncingOnClickListener ignores a click that follows a handled click too closely, so a
    // rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_car_phone = Utils.findRequiredViewAsType(source, R.id.et_car_phone, "field 'et_car_phone'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.et_car_yer, "field 'et_car_yer' and method 'onClick'");
    target.et_car_yer = Utils.castView(view, R.id.et_car_yer, "field 'et_car_yer'", MaterialEditText.class);
    view2131689996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_car_mileage = Utils.findRequiredViewAsType(source, R.id.et_car_mileage, "field 'et_car_mileage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view2131690241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_saveCar, "field 'btn_saveCar' and method 'onClick'");
    target.btn_saveCar = Utils.castView(view, R.id.btn_saveCar, "field 'btn_saveCar'", Button.class);
    view2131690242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    // These two rows only route clicks, and the fragment treats them like their text fields.
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClick'");
    view2131689993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_yer, "method 'onClick'");
    view2131689995 = view;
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
    ModifyCarFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_car_type = null;
    target.et_car_phone = null;
    target.et_car_yer = null;
    target.et_car_mileage = null;
    target.iv_delete = null;
    target.btn_saveCar = null;
    target.iv_car = null;

    // The listeners are removed as well as the fields cleared, so the views no longer reach the
    // fragment through the forwarding listeners.
    view2131689999.setOnClickListener(null);
    view2131689999 = null;
    view2131689996.setOnClickListener(null);
    view2131689996 = null;
    view2131690241.setOnClickListener(null);
    view2131690241 = null;
    view2131690242.setOnClickListener(null);
    view2131690242 = null;
    view2131689993.setOnClickListener(null);
    view2131689993 = null;
    view2131689995.setOnClickListener(null);
    view2131689995 = null;
  }
}
