/*
 * Static help page for a charging question: the layout holds the answer, initData sets the bar
 * title and back arrow, and tapping back ends the hosting activity, taking this fragment with it.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 充电疑难问答: 如何停止充电?
 */
public class StopChargingFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;
    @Override
    protected void initData() {
        titleBarLayout.setTitle("如何停止充电?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        titleBarLayout.setBackOnClick(StopChargingFragment.this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                // Any other clicked id falls through the switch and does nothing.
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.stopcharging_fragment;
    }
}
