/*
 * Shows the reservation-rule page inside its host activity: initData titles the bound titleBar,
 * shows its back icon and routes that icon's taps to onClick, which finishes the whole host
 * activity.
 */
package com.example.nzkjcdz.ui.reservationrule.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ReservationRuleFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_reservationrule;
    }

    @Override
    protected void initData() {

        titleBar.setTitle("预约规则");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; taps from any other id do nothing.
        int id = v.getId();
        if(id==R.id.iv_back){
            getActivity().finish();
        }
    }
}
