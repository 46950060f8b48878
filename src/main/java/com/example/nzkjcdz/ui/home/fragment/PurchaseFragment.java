/*
 * Delivery-details form: initData sets up the title bar, and onClick handles both the purchase
 * button and the back control. save checks the four inputs in order and finishes the host activity
 * once all of them are filled in.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * 购买页面
 */

public class PurchaseFragment extends BaseFragment {
    @BindView(R.id.met_addressee)
    MaterialEditText met_addressee;
    @BindView(R.id.met_phone)
    MaterialEditText met_phone;
    @BindView(R.id.met_region)
    MaterialEditText met_region;
    @BindView(R.id.met_detailedAddress)
    MaterialEditText met_detailedAddress;
    @BindView(R.id.btn_purchase)
    Button btn_purchase;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @Override
    protected void initData() {
        // Passing this fragment as the back handler lets onClick receive the iv_back case.
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setTitle("填写资料");
    }

    /**
     * ButterKnife binds only btn_purchase to this method; iv_back reaches it through the title
     * bar.
     */
    @OnClick(R.id.btn_purchase)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finishFragment();
                break;
            case R.id.btn_purchase:
                save();
                break;
        }
    }

    private void save() {
        // The first empty trimmed field, in the order recipient, phone, region, detailed address,
        // shows its toast and stops; a field that holds only spaces counts as empty.
        String addressee = met_addressee.getText().toString().trim();
        String phone = met_phone.getText().toString().trim();
        String region = met_region.getText().toString().trim();
        String detailedAddress = met_detailedAddress.getText().toString().trim();
        if (TextUtils.isEmpty(addressee)){
            showToast("请填写收件人!");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            showToast("请填写收件人联系方式!");
            return;
        }
        if (TextUtils.isEmpty(region)){
            showToast("请填写所在地区!");
            return;
        }
        if (TextUtils.isEmpty(detailedAddress)){
            showToast("请填写详细地址!");
            return;
        }
        getActivity().finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_purchase;
    }
}
