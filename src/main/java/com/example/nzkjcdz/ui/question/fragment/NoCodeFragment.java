/*
 * Help page whose title asks why new users get no verification code at registration; a back tap
 * finishes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NoCodeFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;
    @Override
    protected void initData() {
        // The listener is set before the title, with no effect on the result, since each call sets
        // a separate part of the title bar.
        titleBarLayout.setBackOnClick(NoCodeFragment.this);
        titleBarLayout.setTitle("新用户注册收不到验证码?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                // Finishing the host activity is the only action; other ids are ignored.
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.nocode_fragment;
    }
}
