/*
 * Help page whose title asks what to do if the charging gun locks during charging; the back
 * control closes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class LookGunFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;
    @Override
    protected void initData() {
        titleBarLayout.setTitle("充电过程发生锁枪怎么办?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // Registering this fragment as the back listener routes the tap into onClick.
        titleBarLayout.setBackOnClick(LookGunFragment.this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Only the iv_back id does anything; the host activity is finished, closing the whole
            // screen.
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lookgun_fragment;
    }
}
