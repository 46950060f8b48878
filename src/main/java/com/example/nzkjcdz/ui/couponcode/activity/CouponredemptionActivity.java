/*
 * Shows the coupon redemption screen by putting a CouponredemptionFragment into the R.id.set
 * container of activity_set. The activity only hosts it, with no title bar view and no click
 * handling.
 */
package com.example.nzkjcdz.ui.couponcode.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.couponcode.fragment.CouponredemptionFragment;

/*兑换优惠券*/
public class CouponredemptionActivity extends BaseActivity {
    @Override
    protected void initData() {
        //替换inflate到中间
        getSupportFragmentManager().beginTransaction().replace(R.id.set,new CouponredemptionFragment()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected View getTitleBar() {
        // Returning null means this activity provides no title bar view.
        return null;
    }

    @Override
    public void onClick(View view) {

    }
}
