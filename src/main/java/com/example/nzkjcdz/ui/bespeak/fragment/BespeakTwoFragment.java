/*
 * Sets up a screen with a title bar, a list, a relative layout and a refresh layout, all bound by
 * id from the bespeaktwo_fragment layout. initData shows the back control and routes its taps to
 * this fragment's onClick, which finishes the host activity for the iv_back id.
 */
package com.example.nzkjcdz.ui.bespeak.fragment;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的预约
 */
public class BespeakTwoFragment extends BaseFragment {

    /**
     * These fields are filled by BespeakTwoFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    @BindView(R.id.lv_yy)
    ListView lv_yy;

    @BindView(R.id.rl_bespeak)
    RelativeLayout rl_bespeak;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;


    @Override
    protected int getLayoutResource() {
        return R.layout.bespeaktwo_fragment;
    }


    @Override
    protected void initData() {
        titleBar.setTitle("我的预约");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        LoadUtils.showWaitProgress(getActivity(), "");
    }

    @Override
    public void onClick(View v) {
        // Ids other than iv_back fall through with no action.
        switch (v.getId()) {
            case R.id.iv_back://返回
                getActivity().finish();
                break;
        }
    }

}
