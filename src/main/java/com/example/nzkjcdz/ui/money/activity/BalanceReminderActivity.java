/*
 * Hosts a BalanceReminderFragment as the whole screen: the activity supplies the activity_money
 * layout and no title bar, and puts the fragment into its set container in initData.
 */
package com.example.nzkjcdz.ui.money.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.money.fragment.BalanceReminderFragment;

public class BalanceReminderActivity extends BaseActivity {



    @Override
    protected void initData() {
        // Uses replace rather than add, so a repeated initData leaves one fragment in the
        // container instead of stacking copies.
        getSupportFragmentManager().beginTransaction().replace(R.id.set,new BalanceReminderFragment()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }
}
