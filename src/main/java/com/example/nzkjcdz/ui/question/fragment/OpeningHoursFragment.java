/*
 * Shows a help page on when stations that are closed all day will open. The page is inflated from
 * opnehours_fragment, and its title bar's back button finishes the host activity.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class OpeningHoursFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBarLayout;


    @Override
    protected void initData() {
        titleBarLayout.setTitle("全天不开放的站点什么时候开放?");
        titleBarLayout.setBackVisibility(View.VISIBLE);
        // Makes this fragment handle back taps in onClick.
        titleBarLayout.setBackOnClick(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            // Finishes the host activity rather than only this fragment.
            getActivity().finish();

        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.opnehours_fragment;
    }
}
