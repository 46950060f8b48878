/*
 * Hosts the news screen: a title bar with no back button, a ViewPager whose pages come from a
 * fixed fragment array, and a TabLayout linked to that pager so each page title becomes a tab. The
 * tab listener shows or hides the search bar by tab position, and tapping the search bar opens
 * SearchNewsActivity.
 */
package com.example.nzkjcdz.ui.activity.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.searchnews.SearchNewsActivity;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;

public class NewsFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.tabs2)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @Override
    protected int getLayoutResource() {
        return R.layout.news_fragment;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("资讯");
        mTitleBar.setBackOnClick(this);
        mTitleBar.setBackVisibility(View.GONE);

        //添加的子fragment
        Fragment[] fragments = new Fragment[] {
                new ActivityFragment(),
        };
        //每个tab显示的名称
        String[] titles = new String[] {
                "资讯"
        };
        //设置viewpager的adapter
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same fragment instance for a position every time. The fragments and
                // titles arrays must stay the same length, because getCount uses fragments.length
                // while getPageTitle indexes titles.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length ;
            }

            @Override
            public CharSequence getPageTitle(int position) {

                return titles[position];
            }
        });
        // Linking after setAdapter lets the TabLayout build one tab per page, titled by
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt(0) is non-null only because the adapter has at least one page.
        tabLayout.getTabAt(0).select();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Utils.out("选中的位置", "" + tab.getPosition());
                // The search bar is visible only while the tab at position 1 is selected.
                if (tab.getPosition() == 1) {
                    ll_search.setVisibility(View.VISIBLE);
                } else {
                    ll_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchNewsActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
