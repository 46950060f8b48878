package com.example.nzkjcdz.ui.bespeak.fragment;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;

/**
 * 预约详情 (extras AppointStatusEnum, appointBillId).
 * Minimal page so that the site screens that open its host build; its own area fills it.
 */
public class BespeakDetailsFragment extends BaseFragment {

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
