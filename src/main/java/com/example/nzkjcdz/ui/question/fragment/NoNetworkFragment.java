/*
 * Shows a help page on what to do when the server disconnects. The page is inflated from
 * nonetwork_fragment, and its title bar has a back button that closes the hosting activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NoNetworkFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;


    @Override
    protected void initData() {
        titleBarLayout.setTitle("服务器断开怎么处理?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // Registers this fragment as the back button's listener, so back taps arrive in onClick
        // below.
        titleBarLayout.setBackOnClick(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            // Finishes the whole host activity, not only this fragment.
            getActivity().finish();

        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.nonetwork_fragment;
    }
}
