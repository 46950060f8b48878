/*
 * Connects SearchFragment's fields and click handling to the inflated layout, and releases them
 * again on unbind. The constructor finds each required view by id, casts it into the matching
 * fragment field, and sends clicks on search, the city name and back to the fragment's single
 * onClick. unbind clears those fields and listeners and can run only once per binding.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View tvSearchView;

  private View tvCityNameView;

  private View btBackView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the fragment layout must contain
    // every bound id.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops repeat clicks that arrive while a bound click is still being
    // handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_list_key = Utils.findRequiredViewAsType(source, R.id.et_list_key, "field 'et_list_key'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_position = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'll_position'", LinearLayout.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tv_city_name' and method 'onClick'");
    target.tv_city_name = Utils.castView(view, R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
    tvCityNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field, only a click listener; the view is kept so unbind can detach that
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'onClick'");
    btBackView = view;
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
    SearchFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search = null;
    target.et_list_key = null;
    target.recyclerView = null;
    target.ll_position = null;
    target.ll_show = null;
    target.tv_city_name = null;

    // Removing the listeners stops these views from referencing the fragment after unbind.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCityNameView.setOnClickListener(null);
    tvCityNameView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
