/*
 * Connects ChargeSonFragment's view fields to the views with matching ids under a root view, and
 * later disconnects them. The constructor looks up each required view, checks its type and stores
 * it on the fragment. The stop button also gets a click listener that forwards to the fragment's
 * onClick. Call unbind once, after the constructor: it clears every field, detaches that listener,
 * and throws if it is called a second time.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.MultipleImageView;
import com.github.mikephil.charting.charts.LineChart;

import lecho.lib.hellocharts.view.LineChartView;

public class ChargeSonFragment_ViewBinding implements Unbinder {
    private ChargeSonFragment target;
    /**
     * Keeps the stop button itself so unbind can remove its listener after the fragment's fields
     * have been cleared.
     */
    private View  btnStopView;

    @UiThread
    public ChargeSonFragment_ViewBinding(final ChargeSonFragment target, View source) {
        this.target = target;

        View view;
        // Uses the untyped lookup because the raw view is needed twice: once for the cast and once
        // for the listener. The description string names both the field and the method, so the
        // error for a missing id points at both.
        view = Utils.findRequiredView(source, R.id.btn_stop, "field 'mBtnStop' and method 'onClick'");
        target.mBtnStop = Utils.castView(view, R.id.btn_stop, "field 'mBtnStop'", Button.class);
        this.btnStopView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the first one, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The anonymous listener captures the final target parameter, which is why unbind
                // has to detach it.
                target.onClick(clicked);
            }
        });
        // Each typed lookup fails with an exception naming the field if the id is absent from the
        // layout or the view has a different class.
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_voltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tv_voltage'", TextView.class);
        target.tv_electric_current = Utils.findRequiredViewAsType(source, R.id.tv_electric_current, "field 'tv_electric_current'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // lineChart and line_chart are separate views from two chart libraries: a hellocharts
        // LineChartView here and an MPAndroidChart LineChart on the next line. Their ids differ
        // only by case and underscore.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView.class);
        target.line_chart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'line_chart'", LineChart.class);
        target.iv_charge_amount = Utils.findRequiredViewAsType(source, R.id.iv_charge_amount, "field 'iv_charge_amount'", MultipleImageView.class);
        target.iv_charge_amount1 = Utils.findRequiredViewAsType(source, R.id.iv_charge_amount1, "field 'iv_charge_amount1'", ImageView.class);
        target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", MultipleImageView.class);
        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
        target.tv_max_time = Utils.findRequiredViewAsType(source, R.id.tv_max_time, "field 'tv_max_time'", TextView.class);
        target.iv_time1 = Utils.findRequiredViewAsType(source, R.id.iv_time1, "field 'iv_time1'", ImageView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.iv_soc = Utils.findRequiredViewAsType(source, R.id.iv_soc, "field 'iv_soc'", MultipleImageView.class);
        target.tv_soc = Utils.findRequiredViewAsType(source, R.id.tv_soc, "field 'tv_soc'", TextView.class);
        target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
        target.iv_soc1 = Utils.findRequiredViewAsType(source, R.id.iv_soc1, "field 'iv_soc1'", ImageView.class);
        target.tv_max_power = Utils.findRequiredViewAsType(source, R.id.tv_max_power, "field 'tv_max_power'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and then clears the field, so a repeated unbind reaches
        // the guard instead of touching a half-cleared fragment.
        ChargeSonFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnStop = null;
        target.tv_price = null;
        target.tv_voltage = null;
        target.tv_electric_current = null;
        target.tv_addr = null;
        target.tv_month = null;
        target.tv_type = null;
        target.tv_time = null;
        target.lineChart = null;
        target.line_chart = null;
        target.iv_charge_amount = null;
        target.iv_charge_amount1 = null;
        target.iv_time = null;
        target.tv_time1 = null;
        target.tv_max_time = null;
        target.iv_time1 = null;
        target.tv_amount = null;
        target.iv_soc = null;
        target.tv_soc = null;
        target.tv_prompt = null;
        target.iv_soc1 = null;
        target.tv_max_power = null;

        // Removes the listener last, using the saved button reference, because target.mBtnStop is
        // already null at this point.
        this.btnStopView.setOnClickListener(null);
        this.btnStopView = null;
    }
}
