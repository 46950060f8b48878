/*
 * Connects the card details fragment to its layout. The constructor looks up each bound view in
 * source by id, casts it to the field's type and stores it on the target. It also gives the four
 * clickable rows a listener that forwards to target.onClick. Those four views are kept here so
 * unbind can later remove their listeners; unbind clears the target's fields and may run only once
 * per binding.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class SElectricCardDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private SElectricCardDetailsFragment target;

    /**
     * The four clickable views, held only so unbind can detach their listeners.
     */
    private View view2131690061;
    private View view2131690063;
    private View view2131690066;
    private View view2131690069;

    @UiThread
    public SElectricCardDetailsFragment_ViewBinding(final SElectricCardDetailsFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field when the layout lacks the id or
        // the view has another type, so a layout mismatch shows up at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
        // The description names both the field and the method, because this one view supplies
        // both.
        view = Utils.findRequiredView(source, R.id.ll_Exclusive_offers, "field 'll_Exclusive_offers' and method 'onClick'");
        target.ll_Exclusive_offers = Utils.castView(view, R.id.ll_Exclusive_offers, "field 'll_Exclusive_offers'", LinearLayout.class);
        view2131690061 = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive before the main
        // thread's next pass; the fragment's own 1000 ms check applies on top of it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Applicable_site, "field 'll_Applicable_site' and method 'onClick'");
        target.ll_Applicable_site = Utils.castView(view, R.id.ll_Applicable_site, "field 'll_Applicable_site'", LinearLayout.class);
        view2131690063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Charging_record, "field 'll_Charging_record' and method 'onClick'");
        target.ll_Charging_record = Utils.castView(view, R.id.ll_Charging_record, "field 'll_Charging_record'", LinearLayout.class);
        view2131690066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // view01 and view02 are plain Views, so no cast is needed.
        target.view01 = Utils.findRequiredView(source, R.id.view01, "field 'view01'");
        target.view02 = Utils.findRequiredView(source, R.id.view02, "field 'view02'");
        target.tv_card_details_name = Utils.findRequiredViewAsType(source, R.id.tv_card_details_name, "field 'tv_card_details_name'", TextView.class);
        target.tv_card_details_money = Utils.findRequiredViewAsType(source, R.id.tv_card_details_money, "field 'tv_card_details_money'", TextView.class);
        target.tv_card_details_muber = Utils.findRequiredViewAsType(source, R.id.tv_card_details_muber, "field 'tv_card_details_muber'", TextView.class);
        target.tv_sites_Number = Utils.findRequiredViewAsType(source, R.id.tv_sites_Number, "field 'tv_sites_Number'", TextView.class);
        target.tv_star_time = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tv_star_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_qr_code, "field 'rl_qr_code' and method 'onClick'");
        target.rl_qr_code = Utils.castView(view, R.id.rl_qr_code, "field 'rl_qr_code'", RelativeLayout.class);
        view2131690069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SElectricCardDetailsFragment target = this.target;
        // A second unbind throws here instead of failing later on already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so this binding no longer holds the fragment.
        this.target = null;

        target.titleBar = null;
        target.ll_Exclusive_offers = null;
        target.ll_Applicable_site = null;
        target.ll_Charging_record = null;
        target.view01 = null;
        target.view02 = null;
        target.tv_card_details_name = null;
        target.tv_card_details_money = null;
        target.tv_card_details_muber = null;
        target.tv_sites_Number = null;
        target.tv_star_time = null;
        target.tv_end_time = null;
        target.rl_qr_code = null;
        target.viewPager = null;
        target.tabLayout = null;

        // Removing the listeners means the views stop holding the forwarding listeners, each of
        // which references the fragment.
        view2131690061.setOnClickListener(null);
        view2131690061 = null;
        view2131690063.setOnClickListener(null);
        view2131690063 = null;
        view2131690066.setOnClickListener(null);
        view2131690066 = null;
        view2131690069.setOnClickListener(null);
        view2131690069 = null;
    }
}
