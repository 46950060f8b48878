/*
 * Hosts the reservation-rule screen: the activity inflates a layout with a container, and initData
 * swaps a new ReservationRuleFragment into it.
 */
package com.example.nzkjcdz.ui.reservationrule.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.reservationrule.fragment.ReservationRuleFragment;

public class ReservationRuleActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        // replace() removes whatever fragment sits in the R.id.set container before adding this
        // one, so each call leaves a single copy there.
        getSupportFragmentManager().beginTransaction().replace(R.id.set,new ReservationRuleFragment()).commit();
    }

    @Override
    public void onClick(View v) {

    }
}
