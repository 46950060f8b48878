/*
 * Shows a help page on why charging fails to start, inflated from notcharging_fragment. Its title
 * bar is made visible, and its back button finishes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NotChargingFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;


    @Override
    protected void initData() {
        titleBar.setTitle("充不上电的是什么情况?");
        // Makes the whole title bar visible, in addition to turning on its back button on the next
        // line.
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackVisibility(View.VISIBLE);
        // Back taps are delivered to this fragment's onClick.
        titleBar.setBackOnClick(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            // Finishes the host activity rather than only this page.
            getActivity().finish();
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.notcharging_fragment;
    }
}
