/*
 * Shows the electric card details screen by putting an SElectricCardDetailsFragment into the
 * R.id.set container of activity_set. The activity adds no title bar view and its click handler is
 * empty.
 */
package com.example.nzkjcdz.ui.couponcode.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.couponcode.fragment.SElectricCardDetailsFragment;

/*电卡详情*/
public class ElectricCardDetailsActivity extends BaseActivity {
    @Override
    protected void initData() {
        //替换inflate到中间
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new SElectricCardDetailsFragment()).commit();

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
