/*
 * Shows a card's validity period, read from static getters on SElectricCardDetailsFragment, and
 * binds two rows for clicks. initData copies the card id and fills in the time. showTime can also
 * be called later to refresh the text.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;

/**
 * 文件描述：卡包---说明
 */
public class DescriptionFragment extends BaseFragment {   //卡包说明
    @BindView(R.id.ll_Exclusive_offers)//专属优惠
            LinearLayout ll_Exclusive_offers;
    @BindView(R.id.ll_Applicable_site)//适用站点
            LinearLayout ll_Applicable_site;
    @BindView(R.id.tv_time)//时间
            TextView tv_time;
    private String cardId;//卡包ID


    @Override
    protected  void initData() {
        // The card id is copied once when initData runs; later values from getCarId are not picked
        // up.
        cardId = SElectricCardDetailsFragment.getCarId();
        showTime();
    }

    /**
     * 有效期: 详情返回后由 SElectricCardDetailsFragment 再调一次
     */
    public void showTime() {
        time = SElectricCardDetailsFragment.getTime();
        // time is stored even when tv_time is null, which is the case before binding and after
        // unbind.
        if (tv_time != null) {
            // Concatenating with "" shows the text "null" if getTime returned null.
            tv_time.setText(""+time);
        }
    }


    public static final long TIME_INTERVAL = 1000L;
    private long mLastClickTime = 0;
    private long nowTime;
    private String time;


    @Override
    @OnClick({R.id.ll_Exclusive_offers, R.id.ll_Applicable_site})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_Exclusive_offers://专属优惠

                break;
            case R.id.ll_Applicable_site://适用站点

                break;

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_description;
    }
}
