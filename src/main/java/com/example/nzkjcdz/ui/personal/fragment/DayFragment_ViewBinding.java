/*
 * Wires the fragment's bar chart field to the columnView view of the inflated layout and clears it
 * again on unbind.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.github.mikephil.charting.charts.BarChart;

public class DayFragment_ViewBinding implements Unbinder {
    private DayFragment target;

    @UiThread
    public DayFragment_ViewBinding(DayFragment target, View source) {
        this.target = target;

        // Throws if columnView is missing or is not a BarChart.
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.columnView, "field 'mBarChart'", BarChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayFragment target = this.target;
        // A second unbind throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarChart = null;
    }
}
