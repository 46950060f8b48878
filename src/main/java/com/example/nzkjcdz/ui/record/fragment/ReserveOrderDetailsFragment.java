/*
 * Shows an order detail screen where only the title bar is bound; the back button finishes the
 * hosting activity.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ReserveOrderDetailsFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    @Override
    protected int getLayoutResource() {
        return R.layout.reserveorderdetail_fragment;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("订单详情");
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.iv_back:
                // Finishes the whole activity rather than popping this fragment.
                getActivity().finish();
                break;
        }
    }

}
