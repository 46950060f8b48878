/*
 * Help page whose title asks how to move the balance from an old WeChat account to a new one; a
 * back tap finishes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NewWeChatFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;
    @Override
    protected void initData() {
        titleBarLayout.setTitle("怎么把旧微信号的余额转到新微信号?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // This fragment is the back listener, so onClick below receives the tap.
        titleBarLayout.setBackOnClick(NewWeChatFragment.this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Any id but R.id.iv_back falls through the switch and changes nothing.
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.newwechat_fragment;
    }
}
