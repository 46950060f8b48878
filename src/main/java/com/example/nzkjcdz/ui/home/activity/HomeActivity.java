/*
 * Hosts the six top-level screens behind a bottom RadioGroup. initData builds one RadioButton per
 * screen, tagged with its index in mTabs, and adds every fragment to R.id.set hidden in one
 * transaction. It then checks the first button, which runs onCheckedChanged to show that screen.
 * Switching tabs pops whatever the previous screen pushed, hides the current fragment and shows
 * the chosen one. A logout event over EventBus returns to the first tab.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.activity.fragment.NewsFragment;
import com.example.nzkjcdz.ui.activity.fragment.TMActivityFragment;
import com.example.nzkjcdz.ui.community.fragment.CommunityFragment;
import com.example.nzkjcdz.ui.home.event.DropOutEvent;
import com.example.nzkjcdz.ui.home.fragment.HomePageFragment;
import com.example.nzkjcdz.ui.site.fragment.SiteListThreeFragment;
import com.example.nzkjcdz.ui.home.fragment.MyFragmentThree;
import com.example.nzkjcdz.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: 底部标签切换首页、我的等顶层界面, 各界面再把下一级界面加到 R.id.set 里
 */
public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup mRgHome;
    private final List<Fragment> mTabs = new ArrayList<>();
    /**
     * The fragment now shown; null until the first tab is checked.
     */
    private Fragment mCurrent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        // 上次登录保存的 token 还在时, 以登录状态启动
        UserUtils.restoreUserStatus();
        // Paired with the unregister in onDestroy; onDropOutEvent receives events only between the
        // two calls.
        EventBus.getDefault().register(this);
        mRgHome = (RadioGroup) findViewById(R.id.rg_home);
        mRgHome.setOnCheckedChangeListener(this);
        addTab("首页", new HomePageFragment());
        addTab("地图", new SiteListThreeFragment());
        addTab("社区", new CommunityFragment());
        addTab("资讯", new NewsFragment());
        addTab("活动", new TMActivityFragment());
        addTab("我的", new MyFragmentThree());
        // 各标签的界面启动时就都加上(先都藏起, 只显示选中的): 会员数据等从启动起就有
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : mTabs) {
            transaction.add(R.id.set, tab).hide(tab);
        }
        transaction.commit();
        // The listener is already set, so checking the first button here runs onCheckedChanged and
        // shows that tab.
        if (mRgHome.getChildCount() > 0) {
            mRgHome.check(mRgHome.getChildAt(0).getId());
        }
    }

    /**
     * 加一个底部标签, 标签的顺序就是加入的顺序
     */
    private void addTab(String title, Fragment fragment) {
        RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.item_home_tab, mRgHome, false);
        // Every button comes from the same layout, so each needs its own id for RadioGroup to tell
        // which one is checked.
        button.setId(View.generateViewId());
        button.setText(title);
        // The tag is the fragment's index, so the third tab added gets tag 2 and maps to
        // mTabs.get(2).
        button.setTag(mTabs.size());
        mRgHome.addView(button);
        mTabs.add(fragment);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment to = mTabs.get((Integer) group.findViewById(checkedId).getTag());
        // Checking the tab already shown does nothing, so its pushed screens are kept.
        if (to == mCurrent) {
            return;
        }
        // 回到顶层: 去掉上一个标签压入的界面
        getSupportFragmentManager().popBackStackImmediate(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent != null) {
            transaction.hide(mCurrent);
        }
        transaction.show(to);
        transaction.commit();
        mCurrent = to;
    }

    /**
     * 退出登录后回到第一个标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDropOutEvent(DropOutEvent event) {
        if (event.isDropOut() && mRgHome.getChildCount() > 0) {
            mRgHome.check(mRgHome.getChildAt(0).getId());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}
