/*
 * Reads a recharge record handed over in the fragment's arguments and copies its account, serial
 * number, audit opinion, type and three amounts into fields.
 */
package com.example.nzkjcdz.ui.refund.fragment;

import android.view.View;

import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.refund.bean.JsonRefund;

public class RefundDetailsFragment extends BaseFragment {
    private JsonRefund.RechargeListsBean rechargeListsBean;
    private String AccounNumber;
    private double canRefundDouble;
    private String serialNumber;
    private String auditopinion;
    private double refundedDouble;
    private double balanceDouble;
    private String rechargeTypeEnum;

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void initData() {
            // Expects the record under the key "rechargeListsBean"; when that key holds nothing,
            // all fields keep their defaults of null and 0.0.
            rechargeListsBean = (JsonRefund.RechargeListsBean) getArguments().getSerializable("rechargeListsBean");
            if (rechargeListsBean != null) {
                AccounNumber = rechargeListsBean.getAccounNumber();
                //canRefund
                canRefundDouble = (double) Double.parseDouble(String.valueOf(rechargeListsBean.getCanRefund())) /100;
                serialNumber = rechargeListsBean.getSerialNumber();
                auditopinion = rechargeListsBean.getAuditopinion();
                //refunded
                refundedDouble = (double) Double.parseDouble(String.valueOf(rechargeListsBean.getRefunded()))/100;
                //balance
                balanceDouble = (double) Double.parseDouble(String.valueOf(rechargeListsBean.getBalance()))/100;
                rechargeTypeEnum = rechargeListsBean.getRechargeTypeEnum();
            }
        }


        @Override
        public void onClick (View view){

        }
    }
