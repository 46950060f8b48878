/*
 * Shows one swipeable page per charging bill listed in the host activity's intent. Each page is a
 * ChargeSonFragmentTwo that gets its gun, bill and pile number plus the shared order id. When
 * there are several bills, a "current/total" counter tracks the selected page. initData sets up
 * the title bar and registers on EventBus, and onDestroyView unregisters, so these two calls must
 * stay paired. Back actions post BackScanEvent and finish the host activity.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.StatusBarUtil;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.scan.event.BackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.view.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_number)
    TextView tv_number;
    /**
     * Filled once in initData, and the adapter holds this same list, so its order is the page
     * order.
     */
    private ArrayList<BaseFragment> arrayList = new ArrayList<>();
    @Override
    public void onClick(View view) {
        // The title bar routes both its back and its notice clicks here; any other id does
        // nothing.
        int id = view.getId();
        if(id != R.id.iv_back) {
            if(id == R.id.iv_notice) {
                Intent intent = new Intent(this.getContext(), ScanActivity.class);
                intent.putExtra("mark", "1");
                this.startActivity(intent);
            }
        } else {
            // Posting BackScanEvent reaches every registered subscriber, including this fragment's
            // own onBackScanEvent, before the explicit finish runs.
            EventBus.getDefault().post(new BackScanEvent(true));
            this.getActivity().finish();
        }

    }
    @Override
    protected void initData() {
        // EventBus throws if this object is registered twice, so initData must not run again
        // before onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        mTitleBar.setTitle("充电详情");
        mTitleBar.setBackOnClick(this);
        mTitleBar.setBackVisibility(View.VISIBLE);
        mTitleBar.setNoticeDrawable(R.mipmap.charge_scan);
        mTitleBar.setNoticeOnClick(this);
        mTitleBar.setNoticeVisibility(View.VISIBLE);
        mTitleBar.setmTitleColor(Color.parseColor("#FFFFFF"));
        mTitleBar.setmBack(getResources().getDrawable(R.mipmap.new_back_four));
        // The three lists are read in parallel by index i, so pileno and gunno need at least as
        // many entries as busId. If the busId extra is absent, calling size on it throws.
        final ArrayList<String> busIdList = getActivity().getIntent().getStringArrayListExtra("busId");
        ArrayList<String> pileNoList = getActivity().getIntent().getStringArrayListExtra("pileno");
        ArrayList<String> gunNoList = getActivity().getIntent().getStringArrayListExtra("gunno");
        String orderId = getActivity().getIntent().getStringExtra("orderId");
        // one page per charging bill
        for (int i = 0; i < busIdList.size(); i++) {
            ChargeSonFragmentTwo chargeSonFragmentTwo = new ChargeSonFragmentTwo();
            Bundle bundle = new Bundle();
            bundle.putString("gunNo",gunNoList.get(i));
            bundle.putString("billNo",busIdList.get(i));
            bundle.putString("pileNo",pileNoList.get(i));
            // Concatenating with an empty string turns a null orderId into the text "null" rather
            // than a missing argument.
            bundle.putString("orderId",orderId+"");
            chargeSonFragmentTwo.setArguments(bundle);
            arrayList.add(chargeSonFragmentTwo);
        }

        // With three bills the counter starts at "1/3"; with one bill it is hidden.
        if (busIdList.size() > 1) {
            tv_number.setVisibility(View.VISIBLE);
            tv_number.setText("1/" + busIdList.size());
        }else {
            tv_number.setVisibility(View.GONE);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index is zero-based, so selecting the third of three pages shows "3/3".
                tv_number.setText((i+1) + "/" + busIdList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Pages go through the child fragment manager, so they live inside this fragment's
        // lifecycle rather than the activity's.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(),arrayList));
        initStatusBar();
    }
    private void initStatusBar() {
        // Below API 23 the window flags and status bar color are left unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.new_main_color);
        }
    }

    /**
     * Serves pages straight from the given list; the pager asks getItem only for pages that its
     * fragment manager does not already hold.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;
        public MyFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> chargeSonFragmentTwos) {
            super(fm);
            list=chargeSonFragmentTwos;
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


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_charge;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in initData, so a destroyed view receives no
        // more events.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent event) {
        if (event != null && event.isBack()) {
            EventBus.getDefault().post(new BackScanEvent(true));
            getActivity().finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        if (event != null && event.isBack()) {
            getActivity().finish();
        }
    }
}
