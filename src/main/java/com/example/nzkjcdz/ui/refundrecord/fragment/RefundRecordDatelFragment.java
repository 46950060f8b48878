/*
 * Shows the details of one refund application. initData sets up the title bar and reads the
 * amount, time, audit opinion, serial number, status, remark, refundBus, instruction text and
 * channel from the host activity's Intent extras. It then fills the views bound by ButterKnife,
 * and shows or hides the optional sections depending on whether their value is present. Clicking
 * the instruction link opens a dialog with the stored instruction text, and the customer service
 * link starts KfActivity.
 */
package com.example.nzkjcdz.ui.refundrecord.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.refundrecord.bean.JsonRefundRecordhistory;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 申请退款详情
 */
public class RefundRecordDatelFragment extends BaseFragment {

    @BindView(R.id.tv_Balance)
    TextView tv_Balance;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_AuditOpinion)
    TextView tv_AuditOpinion;
    @BindView(R.id.tv_SerialNumber)
    TextView tv_SerialNumber;
    @BindView(R.id.tv_statu)
    TextView tv_statu;
    @BindView(R.id.tv_Refund_Instructions)
    TextView tv_Refund_Instructions;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_Contact_Customer_Service)
    TextView tv_Contact_Customer_Service;
    @BindView(R.id.tv_refundBus)
    TextView tv_refundBus;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.tv_sm)
    TextView tv_sm;
    @BindView(R.id.ll_refundBus)
    LinearLayout ll_refundBus;
    @BindView(R.id.tv_refundRoad)
    TextView tv_refundRoad;
    @BindView(R.id.iv_refundRoad)
    ImageView iv_refundRoad;
    private JsonRefundRecordhistory.DataBean.RecordsBean refundListsBeans;
    /**
     * Kept from initData so ShowRefund can display it later; it stays null if the extra is
     * missing.
     */
    private String refundInstruction;

    @Override
    protected void initData() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        titleBar.setTitle("退款详情");
        titleBar.setBackVisibility(View.VISIBLE);
        // getExtras returns null when the Intent carries no extras, which would make the reads
        // below throw; a missing key gives 0.0 for Balance and null for each string.
        Bundle extras = getActivity().getIntent().getExtras();
        double Balance = extras.getDouble("Balance");
        String time = extras.getString("time");
        String AuditOpinion = extras.getString("AuditOpinion");
        String SerialNumber = extras.getString("SerialNumber");
        String statu = extras.getString("Statu");
        String remark=extras.getString("remark");
        String refundBus=extras.getString("refundBus");
        refundInstruction=extras.getString("refundInstruction");
        String refundRoad = extras.getString("refundRoad");


        // Concatenating with a string turns a missing value into the text null, and Balance prints
        // as a double, so 12.5 shows as 12.5元.
        tv_Balance.setText(Balance + "元");
        tv_time.setText(time + "");
        tv_AuditOpinion.setText(AuditOpinion + "");
        tv_SerialNumber.setText(SerialNumber + "");

        // A null status skips the mapping and the later sections still run, but an unrecognised
        // status returns early, so the remark, refundBus and channel views keep the state the
        // layout gave them.
        if (statu != null) {
            if (statu.equals("Approve")) {
                tv_statu.setText("退款成功");
                tv_statu.setTextColor(0xFF59BF26);
            } else if (statu.equals("DisApprove")) {
                tv_statu.setText("退款失败");
                tv_statu.setTextColor(0xFFFE3E3E);
            } else if (statu.equals("AwaitingApproval")) {
                tv_statu.setText("待审核");
                tv_statu.setTextColor(0xFF00A0E9);
            } else if (statu.equals("AwaitingReApproval")) {
                tv_statu.setTextColor(0xFFA8A8A8);
                tv_statu.setText("待二审");
            } else if (statu.equals("HangIn")) {
                tv_statu.setText("挂起中");
            } else {
                // unknown status: nothing else is shown
                return;
            }
        }
        /**
         * 显示退款备注
         */
if(remark!=null&&!remark.equals("")&&!remark.equals("null")){
    ll_remark.setVisibility(View.VISIBLE);
    tv_sm.setText(""+remark);
}else {
    ll_remark.setVisibility(View.GONE);
}
        /**
         * 显示退款车币数
         */

        if (refundBus != null && !refundBus.equals("null") && !refundBus.equals("")) {
            ll_refundBus.setVisibility(View.VISIBLE);
            tv_refundBus.setText("" + refundBus);
        } else {
            ll_refundBus.setVisibility(View.GONE);
        }
        /**
         * 退款渠道
         */
if(!TextUtils.isEmpty(refundRoad)){
    if(refundRoad.equals("AppReAlipay")){
        tv_refundRoad.setText("支付宝");
        iv_refundRoad.setBackgroundResource(R.mipmap.new_alipay);
    }else {
        tv_refundRoad.setText("微信");
        iv_refundRoad.setBackgroundResource(R.mipmap.new_wechat);
    }
}
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.refundrecorddatel_fargment;
    }

    @Override
    @OnClick({R.id.tv_Refund_Instructions, R.id.tv_Contact_Customer_Service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_Refund_Instructions:
                ShowRefund();
                break;
            case R.id.tv_Contact_Customer_Service:
                startActivity(new Intent(getContext(), KfActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Both dialog callbacks are empty, so pressing either button does nothing in this fragment; a
     * missing instruction shows as the text null.
     */
    private void ShowRefund() {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showRefundMsg(getContext(), "退款规则", ""+ refundInstruction, "确定");

        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSave() {

            }
        });
    }
}
