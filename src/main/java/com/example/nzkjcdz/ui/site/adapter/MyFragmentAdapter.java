/*
 * Feeds a pager from a caller-supplied list of fragments: page i is list.get(i) and the page count
 * is the list size. The list is stored as passed and not copied, so changes the caller makes to it
 * affect getCount and getItem.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.nzkjcdz.base.fragment.BaseFragment;

import java.util.List;

/**
 * 站点详情的分页(详情/电桩/评论): one page per fragment of the list, in its order.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> list;

    public MyFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        list = fragments;
    }

    @Override
    public BaseFragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
