package com.example.nzkjcdz.ui.record.fragment;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;

/**
 * 我的订单 (OrderActivity). Minimal form so that the screens which open the orders screen build;
 * the record area brings the order list.
 */
public class OrderFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_money;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
    }
}
