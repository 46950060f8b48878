/*
 * Help page whose title asks what to do when the charging gun trips during charging; tapping the
 * iv_back view finishes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class JumpGunFragment extends BaseFragment{

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;
    @Override
    protected void initData() {
        // The listener is set before the title and visibility, which is harmless: the three calls
        // touch separate title bar settings and can run in any order.
        titleBarLayout.setBackOnClick(JumpGunFragment.this);
        titleBarLayout.setTitle("充电过程中发生跳枪怎么办?");
        titleBarLayout.setBackVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                // Other view ids fall through with no effect.
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.jumpgun_fragment;
    }
}
