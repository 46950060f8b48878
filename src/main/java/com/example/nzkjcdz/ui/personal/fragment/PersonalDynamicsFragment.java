/*
 * Hosts the personal activity screen. It has a title bar with a back button, three tabbed pages
 * for comments, likes and the user's articles, and a header showing the user's phone number and
 * round avatar. The pages live in a ViewPager driven by a FragmentPagerAdapter on the child
 * fragment manager, and the TabLayout takes its tabs and titles from that adapter. The header is
 * filled from the profile cached in App, and the back button finishes the hosting activity.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.home.bean.PersonInfoTwo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 功能：个人动态
 */

public class PersonalDynamicsFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.tabs2)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    protected void initData() {
        mTitleBar.setTitle("");
        // Back clicks are routed to this fragment's onClick.
        mTitleBar.setBackOnClick(this);
        mTitleBar.setBackVisibility(View.VISIBLE);
        // Page instances are created once per initData. Their order must match titles, because
        // both arrays are indexed by the same position.
        final Fragment[] fragments = {
                new PersonalCommentFragment(),
                new LikeFragment(),
                new PersonalActicityFragment()
        };
        final String[] titles = {"评论", "点赞", "我的动态"};
        // The child fragment manager keeps the pages nested inside this fragment.
        // FragmentPagerAdapter asks getItem only for positions it has not created yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Tabs are built from the adapter's count and getPageTitle, so the adapter must be set
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
        //设置默认选中第一个
        tabLayout.getTabAt(0).select();
        // With no cached profile, the header keeps whatever the layout shows.
        PersonInfoTwo personInfoTwo = App.getInstance().getPersonInfoTwo();
        if (personInfoTwo != null) {
            tv_name.setText(personInfoTwo.data.telephone);
            ImageLoader.getInstance().displayImage(personInfoTwo.data.icon, iv_head, ImageLoadUtils.getRoundnessOptions());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving this screen closes the whole hosting activity.
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_personaldynamics;
    }
}
