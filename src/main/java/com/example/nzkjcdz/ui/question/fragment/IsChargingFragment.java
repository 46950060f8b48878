/*
 * Help page whose title asks whether every charging station of a bus company can be used for
 * charging; the back control finishes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class IsChargingFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;
    @Override
    protected void initData() {
        titleBarLayout.setTitle("是不是公交集团的充电站都可以去充电?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // The fragment registers itself as the back listener, so onClick below receives the back
        // tap.
        titleBarLayout.setBackOnClick(IsChargingFragment.this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // R.id.iv_back is the only id with a case; all others fall through.
            case R.id.iv_back:
                getActivity().finish();
                break;

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.ischarging_fragment;
    }
}
