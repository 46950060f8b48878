package com.example.nzkjcdz.ui.reservation.fragment;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;

/**
 * 预约充电 (extras of ReservationActivity: stationname, distance, time, address, x, y, id, type, gunno, pileid).
 * Minimal page so that the site screens that open its host build; its own area fills it.
 */
public class ReservationFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_money;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
