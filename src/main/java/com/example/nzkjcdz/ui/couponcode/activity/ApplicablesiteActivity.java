/*
 * Shows the applicable-site screen by putting a new ApplicablesiteFragment into the R.id.set
 * container of the shared activity_set layout. The activity adds no title bar view and does
 * nothing on clicks.
 */
package com.example.nzkjcdz.ui.couponcode.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.couponcode.fragment.ApplicablesiteFragment;

/*适用站点*/
public class ApplicablesiteActivity extends BaseActivity {
    @Override
    protected void initData() {
        //替换inflate到中间
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new ApplicablesiteFragment()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }
}
