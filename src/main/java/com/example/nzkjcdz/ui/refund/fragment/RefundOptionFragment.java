/*
 * Shows one recharge record passed in the activity's intent, lets the user enter an amount to
 * refund from it, checks that amount and posts a refund request. When the server reports no
 * failure reason, it opens a success screen. initData reads the record, fills the labels and
 * prefills the amount field with the refundable sum, then installs an input filter and a text
 * watcher that keep the text a number with at most two decimals. onClick checks the amount against
 * the refundable sum before GoRefund sends it in hundredths. An EventBus back event, registered in
 * initData and unregistered in onDestroyView, finishes the activity.
 */
package com.example.nzkjcdz.ui.refund.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.refund.activity.SuccessfulApplicationActivity;
import com.example.nzkjcdz.ui.refund.bean.JsonRefund;
import com.example.nzkjcdz.ui.refund.bean.JsonRefundStatus;
import com.example.nzkjcdz.ui.refund.bean.back;
import com.example.nzkjcdz.utils.EditFilterUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RefundOptionFragment extends BaseFragment {


    @BindView( R.id.titleBar )
    TitleBarLayout mTitleBar;
    @BindView( R.id.et_login_tel )
    MaterialEditText et_login_tel;
    @BindView( R.id.bt_refundotion_ok )
    Button bt_refundotion_ok;
    @BindView( R.id.tv_auditopinion )
    TextView tv_auditopinion;
    @BindView( R.id.tv_serialNumber )
    TextView tv_serialNumber;
    @BindView( R.id.tv_pay_type )
    TextView tv_pay_type;
    @BindView( R.id.tv_number )
    TextView tv_number;
    @BindView( R.id.tv_balance )
    TextView tv_balance;
    @BindView( R.id.tv_refunded )
    TextView tv_refunded;
    @BindView( R.id.tv_Paymentchannel )
    TextView tv_Paymentchannel;
    @BindView( R.id.tv_time )
    TextView tv_time;
    /**
     * Recharge record id, sent as rechargeId in the refund request.
     */
    private int id;
    private String auditopinion;
    private String serialNumber;
    private String rechargeTypeEnum;
    private String AccounNumber;
    /**
     * Amounts from the record divided by 100, so a stored 1250 becomes 12.5; canRefundDouble is
     * the upper bound for the entered amount.
     */
    private double canRefundDouble;
    private double balanceDouble;
    private double refundedDouble;
    private JsonRefund.RechargeListsBean rechargeListsBean;
    private String refundInstruction;

    private int etbalance;
    /**
     * True while the amount text holds a decimal point; the watcher swaps the accepted character
     * set only when this state changes.
     */
    private boolean isDian = false;


    @Override
    protected int getLayoutResource() {
        return R.layout.refundoption_fragment;
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroyView, so OnbackEvent only fires while the view
        // exists.
        EventBus.getDefault().register(this);
        mTitleBar.setTitle( "可选择退款" );
        mTitleBar.setBackOnClick( this );
        mTitleBar.setBackVisibility( View.VISIBLE );
        // The record and the instruction text come from the hosting activity's intent extras under
        // these keys.
        Bundle extras = getActivity().getIntent().getExtras();
        rechargeListsBean = (JsonRefund.RechargeListsBean) extras.getSerializable( "rechargeListsBean" );
        refundInstruction = extras.getString( "refundInstruction" );

        // Without a record the labels stay empty and the amount is not prefilled, but the filter
        // and watcher below are still installed.
        if (rechargeListsBean != null) {

            id = rechargeListsBean.getId();

            AccounNumber = rechargeListsBean.getAccounNumber();
            // Converted through its string form and divided by 100; a refundable 500 gives 5.0,
            // which is also written into the amount field as the default.
            canRefundDouble = Double.parseDouble(String.valueOf(rechargeListsBean.getCanRefund()))/100;
            serialNumber = rechargeListsBean.getSerialNumber();
            auditopinion = rechargeListsBean.getAuditopinion();
            refundedDouble = Double.parseDouble(String.valueOf(rechargeListsBean.getRefunded()))/100;
            balanceDouble = Double.parseDouble(String.valueOf(rechargeListsBean.getBalance()))/100;
            rechargeTypeEnum = rechargeListsBean.getRechargeTypeEnum();
            tv_time.setText(rechargeListsBean.getRechargeTime());
            et_login_tel.setText(canRefundDouble+"");
            et_login_tel.clearFocus();

            tv_auditopinion.setText( auditopinion );
            tv_serialNumber.setText( serialNumber );
            tv_number.setText( AccounNumber );
            tv_balance.setText( balanceDouble+"元" );
            tv_refunded.setText( refundedDouble + "元" );
            // Two type values map to one label pair and a third to another; any other value leaves
            // both payment labels unchanged.
            if (rechargeTypeEnum.equals( "AppReCommonnumber" ) || rechargeTypeEnum.equals( "AppReWechat" )) {
                tv_pay_type.setText( "微信" );
                tv_Paymentchannel.setText( "微信支付" );
            } else if (rechargeTypeEnum.equals( "AppReAlipay" )) {
                tv_pay_type.setText( "支付宝" );
                tv_Paymentchannel.setText( "支付宝支付" );
            }


        }

        // Starts with digits plus the point as accepted characters; the watcher swaps in a set
        // without the point once one is present and restores it when the point is removed.
        EditFilterUtils.onFilterAddSubtract( et_login_tel, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '.'} );
        et_login_tel.addTextChangedListener( new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains( "." )) {
                    if (!isDian) {
                        isDian = true;
                        EditFilterUtils.onFilterAddSubtract( et_login_tel, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'} );
                    }
                } else {
                    if (isDian) {
                        isDian = false;
                        EditFilterUtils.onFilterAddSubtract( et_login_tel, new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '.'} );

                    }
                }
                // Cuts everything past two decimals: for "3.456" the point is at index 1 and 5-1-1
                // = 3 > 2, so the text becomes "3.45" with the cursor at its end. setText runs
                // this watcher again with the shorter text, which then passes.
                if (s.toString().contains( "." )) {
                    int index = s.toString().indexOf( "." );
                    if (s.length() - 1 - index > 2) {
                        s = s.toString().subSequence( 0, index + 3 );
                        et_login_tel.setText( s );
                        et_login_tel.setSelection( s.length() );

                    }
                }
                // A lone point becomes "0." with the cursor placed after the point.
                if (s.toString().trim().substring( 0 ).equals( "." )) {
                    s = "0" + s;
                    et_login_tel.setText( s );
                    et_login_tel.setSelection( 2 );

                }

                // A leading zero followed by anything but a point is cut back to "0", so "05"
                // becomes "0" while "0.5" is kept.
                if (s.toString().startsWith( "0" ) && s.toString().trim().length() > 1) {
                    if (!s.toString().substring( 1, 2 ).equals( "." )) {
                        et_login_tel.setText( s.subSequence( 0, 1 ) );
                        et_login_tel.setSelection( 1 );
                        return;
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } );

    }

    /**
     * Handles both the submit button and the title bar's back view, which reaches here through
     * setBackOnClick(this) in initData.
     */
    @Override
    @OnClick( {R.id.bt_refundotion_ok} )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_refundotion_ok:
                // Checks run in order: empty text, below 0.01, then above canRefundDouble. Only an
                // amount within 0.01 to canRefundDouble is submitted; with canRefundDouble 5.0,
                // "5" is sent and "5.01" is refused.
                if (et_login_tel.getText().toString().equals( "" )) {

                    showLongToast( "可退金额不能为空！" );
                } else if (Double.parseDouble( et_login_tel.getText().toString() ) < 0.01) {
                    showToast( "最小金额不能低于0.01元！" );
                } else if (Double.valueOf( et_login_tel.getText().toString() ) > canRefundDouble) {
                    showLongToast( "不能超过可退款金额(" + canRefundDouble + "元)!" );
                } else {
                    LoadUtils.showWaitProgress( getActivity(), "提交申请中,请稍后..." );
                    // The button stays disabled until the request fails or a non-null response
                    // arrives, so the same refund cannot be sent twice while waiting.
                    bt_refundotion_ok.setEnabled( false );
                    GoRefund();
                }
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }

    }

    /**
     * Sends the entered amount in hundredths: 12.34 times 100 is rounded to 1234, so a product
     * like 1233.9999 does not lose a cent. The body also carries the login token, the seller
     * number and the record id.
     */
    private void GoRefund() {

        double etbalance = Math.round( Double.valueOf( et_login_tel.getText().toString() ) * 100 );
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty( "token", App.getInstance().getToken() );
        jsonObject.addProperty( "sellerNo", Constants.SELLERNO );
        jsonObject.addProperty( "rechargeId", id );
        jsonObject.addProperty( "balance", etbalance );
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName( RequestURL.refund ).setContentJson( jsonObject.toString() ).setPostCallback( new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                Utils.out( "提交申请退款失败", "" );
                LoadUtils.dissmissWaitProgress();
                showToast( "连接失败,请稍后再试!" );
                bt_refundotion_ok.setEnabled( true );


            }

            @Override
            public void onPostResponse(String jsonPost) {
                try {


                    Utils.out( "提交申请退款成功", jsonPost );
                    if (jsonPost != null) {
                        bt_refundotion_ok.setEnabled( true );

                        Gson gson = new Gson();
                        final JsonRefundStatus jsonRefundStatus = gson.fromJson( jsonPost.trim().toString(), new TypeToken<JsonRefundStatus>() {
                        }.getType() );

                        // A failReason of 0 means the application was accepted: the success screen
                        // opens and this activity finishes; any other code is shown together with
                        // the server message.
                        if (jsonRefundStatus.getFailReason() == 0) {
                            Intent intent = new Intent( getContext(), SuccessfulApplicationActivity.class );
                            startActivity( intent );
                            getActivity().finish();
                        } else {

                            getActivity().runOnUiThread( new Runnable() {
                                @Override
                                public void run() {
                                    showToast( jsonRefundStatus.getMessage() + "   失败码为：" + jsonRefundStatus.getFailReason() );

                                }
                            } );
                        }

                    } else {
                        showToast( "连接失败,请稍后再试!" );
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    LoadUtils.dissmissWaitProgress();
                }

            }
        } ).star( socket );
    }

    /**
     * SuccessfulApplicationFragment posts back(true) when its confirm button is pressed; a true
     * message finishes this activity as well, so the user does not land back on the form.
     */
    @Subscribe
    public void OnbackEvent(back back) {
        if (back.getMsg()) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister( this );
    }
}
