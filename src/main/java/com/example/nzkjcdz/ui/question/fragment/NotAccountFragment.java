/*
 * Shows a help page on what to do when an in-app top-up has not arrived in the account. The page
 * is inflated from notaccount_fragment, and its title bar's back button finishes the host
 * activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NotAccountFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;


    @Override
    protected void initData() {
        titleBarLayout.setTitle("APP充值不到账怎么办?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // Makes this fragment the back button's listener, so back taps are handled by onClick.
        titleBarLayout.setBackOnClick(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            // Closes the host activity itself, not just this page.
            getActivity().finish();

        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.notaccount_fragment;
    }
}
