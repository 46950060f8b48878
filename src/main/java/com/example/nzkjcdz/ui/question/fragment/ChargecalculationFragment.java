/*
 * Help page whose title asks how fees are calculated when a charge spans several time periods; the
 * fragment registers itself as the back listener and closes its host activity on a back tap.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ChargecalculationFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;
    @Override
    protected void initData() {
        titleBarLayout.setTitle("跨时段收费如何计算?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // Routing the back tap to this fragment sends it into onClick below.
        titleBarLayout.setBackOnClick(ChargecalculationFragment.this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The host activity is finished outright, which closes the whole screen rather than
            // popping a back stack entry.
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.chargecalculation_fragment;
    }
}
