/*
 * Help page whose title asks what the named charging service is; its title bar shows a back
 * control whose tap finishes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class JdtFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;
    @Override
    protected void initData() {
        titleBarLayout.setTitle("云驰充是什么?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // This fragment becomes the back listener; the tap arrives in onClick.
        titleBarLayout.setBackOnClick(JdtFragment.this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Other ids reach no case and are ignored.
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.jdt_fragment;
    }
}
