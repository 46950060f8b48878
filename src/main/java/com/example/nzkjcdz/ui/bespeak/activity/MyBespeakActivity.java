/*
 * Shows a BespeakFragment inside the R.id.set container of the shared charge-history layout. The
 * activity supplies no title bar and ignores clicks.
 */
package com.example.nzkjcdz.ui.bespeak.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.bespeak.fragment.BespeakFragment;

public class MyBespeakActivity extends BaseActivity  {

    @Override
    protected void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BespeakFragment myIntegralFragment = new BespeakFragment();
        // replace swaps out whatever fragment already sits in R.id.set. commit only schedules the
        // change, so the fragment appears after this method returns.
        transaction.replace(R.id.set, myIntegralFragment).commit();
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_history;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }
}
