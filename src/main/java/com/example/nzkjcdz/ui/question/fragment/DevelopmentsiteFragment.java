/*
 * Help page whose title asks which stations the platform has opened so far; a back tap finishes
 * the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class DevelopmentsiteFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;
    @Override
    protected void initData() {
        titleBarLayout.setTitle("目前平台已开放站点有哪些?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // The fragment is the listener for the back control, so the back tap is handled in
        // onClick.
        titleBarLayout.setBackOnClick(DevelopmentsiteFragment.this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Ending the host activity is the whole back behaviour; ids other than R.id.iv_back do
            // nothing.
            case R.id.iv_back:
                getActivity().finish();
                break;

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.developmentsite_fragment;
    }
}
