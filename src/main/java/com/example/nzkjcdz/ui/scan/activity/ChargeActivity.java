/*
 * Hosts ChargeFragment in the set container of the shared activity_money layout. The activity
 * keeps no state, has no title bar and ignores clicks, so all charging-screen behaviour, including
 * reading the intent extras, lives in the fragment.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.scan.fragment.ChargeFragment;

/**
 * 充电中: extras busId, pileno, gunno (StringArrayList, 每单一项), orderId
 */
public class ChargeActivity extends BaseActivity {

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new ChargeFragment()).commit();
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
