/*
 * Help page whose title asks how to view charging records and the account balance; its one action
 * is the back tap, which finishes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ChargingRecordFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;
    @Override
    protected void initData() {
        titleBarLayout.setTitle("如何查看充电记录及账户余额?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // With this fragment set as the back listener, the tap lands in onClick below.
        titleBarLayout.setBackOnClick(ChargingRecordFragment.this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Only the iv_back id has a case; other ids leave the screen unchanged.
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.chargingrecord_fragment;
    }
}
