/*
 * Shows a static help page whose title bar asks how to get an invoice; tapping the view with id
 * iv_back finishes the activity that hosts the fragment.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class BillFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;
    @Override
    protected void initData() {
        titleBarLayout.setTitle("如何开发票?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        titleBarLayout.setBackOnClick(BillFragment.this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only R.id.iv_back is handled; any other view id falls through with no effect.
        switch (id) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bill_fragment;
    }
}
