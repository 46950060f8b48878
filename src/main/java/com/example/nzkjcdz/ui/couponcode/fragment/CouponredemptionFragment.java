/*
 * Builds a card wallet screen with a title bar and two tabs, valid and invalid cards. Each tab's
 * page is a child fragment in a ViewPager linked to a TabLayout. initData sets up the title bar,
 * then the pager, then passes the tab layout to TabLayoutUtil.reflex. onClick handles only the
 * back button id.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.couponcode.util.TabLayoutUtil;
import com.example.nzkjcdz.view.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponredemptionFragment extends BaseFragment {    //卡包信息
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Page titles are kept in the same order as mFragment, since getPageTitle and getItem read
     * both lists by the same position.
     */
    private List<String> mTitle;
    private List<Fragment> mFragment;

    @Override
    protected void initData() {
        titleBar.setTitle("卡包");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // Title clicks also reach onClick, which matches only iv_back, so they do nothing here.
        titleBar.setTitleOnClick(this);
        initTabVp();

        // This runs after initTabVp, so the tabs created by setupWithViewPager already exist.
        TabLayoutUtil.reflex(tabLayout);
    }

    private void initTabVp() {
        mTitle = new ArrayList<>();
        mTitle.add("有效卡");
        mTitle.add("失效卡");
        //fragment集合
        mFragment = new ArrayList<>();
        mFragment.add(new ValidcardFragment());
        mFragment.add(new InvalidcardFragment());
        //设置预加载
        viewPager.setOffscreenPageLimit(mFragment.size());
        // The child fragment manager ties the pages to this fragment's lifecycle.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // Tab labels come from getPageTitle, so 有效卡 and 失效卡 appear in list order.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_couponredemption;
    }
}
