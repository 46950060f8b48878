/*
 * Help page whose title bar asks how the charging service bills users, with a back control that
 * finishes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ChargingChargeFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;

    @Override
    protected void initData() {
        titleBarLayout.setTitle("星途易行是怎么收费的?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // Registers this fragment as the back listener; onClick then reacts only to the iv_back
        // id.
        titleBarLayout.setBackOnClick(ChargingChargeFragment.this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Any id other than R.id.iv_back is ignored.
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.chargingcharge_fragment;
    }
}
