/*
 * Shows the fragment_year layout only: initData and onClick are empty, so it loads nothing and
 * ignores clicks.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;

public class YearFragment extends BaseFragment {
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_year;
    }

    @Override
    public void onClick(View v) {

    }
}
