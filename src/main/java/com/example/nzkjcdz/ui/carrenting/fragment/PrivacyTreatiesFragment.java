/*
 * Static privacy-terms page whose title bar shows a back button wired to this fragment.
 */
package com.example.nzkjcdz.ui.carrenting.fragment;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 隐私条款: 预约试驾页的"隐私条款"链接打开, 返回回到预约试驾页
 */
public class PrivacyTreatiesFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_privacy_treaties;
    }

    @Override
    protected void initData() {
        TitleBarLayout titleBar = (TitleBarLayout) rootView.findViewById(R.id.titleBar);
        titleBar.setTitle("隐私条款");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
    }

    @Override
    public void onClick(View v) {
        // Only a click whose view id is iv_back closes the page; any other click routed here is
        // ignored.
        if (v.getId() == R.id.iv_back) {
            finishFragment();
        }
    }
}
