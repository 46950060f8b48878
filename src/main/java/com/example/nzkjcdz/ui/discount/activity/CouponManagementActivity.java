/*
 * Shows the user's coupons in two swipeable pages, usable and expired, with a TabLayout bound to
 * the ViewPager. initData fills the title list and the fragment list in matching order, so the
 * title at index i labels the page at index i. The adapter reads both lists directly.
 */
package com.example.nzkjcdz.ui.discount.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.discount.fragment.NovalidFragment;
import com.example.nzkjcdz.ui.discount.fragment.ValidFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: 可用 / 已失效 两个标签
 */
public class CouponManagementActivity extends BaseActivity {

    /**
     * Kept in step with mFragment, because getPageTitle indexes this list with the page position.
     */
    private final List<String> mTitle = new ArrayList<>();
    private final List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_management;
    }

    @Override
    protected View getTitleBar() {
        // Returns null; the title bar is set up by hand in initData instead.
        return null;
    }

    @Override
    protected void initData() {
        TitleBarLayout titleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        titleBar.setTitle("我的优惠券");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        mTitle.add("可用优惠券");
        mTitle.add("已失效");
        mFragment.add(new ValidFragment());
        mFragment.add(new NovalidFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Keeps both pages alive, so switching tabs does not recreate a fragment or refetch its
        // list.
        viewPager.setOffscreenPageLimit(mFragment.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        // The back arrow closes the screen; other clicks are ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
