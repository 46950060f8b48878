/*
 * Shows ReservationFragment by placing it in the R.id.set container of the activity_money layout
 * during initData, with no title bar and no click handling of its own.
 */
package com.example.nzkjcdz.ui.reservation.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.reservation.fragment.ReservationFragment;

public class ReservationActivity extends BaseActivity {

    @Override
    public void onClick(View v) {

    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new ReservationFragment()).commit();
    }
}
