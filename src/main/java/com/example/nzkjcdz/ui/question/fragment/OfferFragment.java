/*
 * Shows a help page on what discounts charging through the platform offers. The page is inflated
 * from offer_fragment, and its title bar's back button finishes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class OfferFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;


    @Override
    protected void initData() {
        titleBarLayout.setTitle("使用如约充电平台充电有什么优惠?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // Sets this fragment as the back button's listener, so back taps go to onClick.
        titleBarLayout.setBackOnClick(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            // Closes the host activity, not only this page.
            getActivity().finish();

        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.offer_fragment;
    }
}
