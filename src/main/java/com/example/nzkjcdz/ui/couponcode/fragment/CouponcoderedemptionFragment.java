/*
 * Lets the user enter or scan an exchange code and redeem it with two chained POSTs to the
 * electricCardsExchange interface. The first request is sent with exchange type "1"; if its reply
 * has failReason 0, OKtoUse sends a second request with type "2", and success there closes the
 * host activity. btn_ok, ll_qr_code and ll_Verify_redemption_code share one 1000 ms click throttle
 * through mLastClickTime. iv_qr_code opens ScanActivity with request code 2, and onActivityResult
 * copies a non-empty scan result into et_qrcode, which re-enables btn_ok through the TextWatcher.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.couponcode.json.JsonCouponcodeerdemption;
import com.example.nzkjcdz.ui.couponcode.json.JsonOktoUse;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * 文件描述：优惠券信息
 */
public class CouponcoderedemptionFragment extends BaseFragment {
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;//二维码
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;//标题栏

    @BindView(R.id.et_qrcode)//输入码
            EditText et_qrcode;

    @BindView(R.id.ll_Verify_redemption_code)//确认
            LinearLayout ll_Verify_redemption_code;

    @BindView(R.id.ll_card_Details)//卡包信息展示
            LinearLayout ll_card_Details;

    @BindView(R.id.ll_card_item)//卡包详细项目
            LinearLayout ll_card_item;

    @BindView(R.id.ll_card_item_two)//卡包详细项目
            LinearLayout ll_card_item_two;

    @BindView(R.id.tv_cardname)//卡包等级
            TextView tv_card_name;

    @BindView(R.id.tv_card_money)//卡包价格
            TextView tv_card_money;

    @BindView(R.id.tv_card_number)//卡包有效期数量
            TextView tv_card_number;

    /**
     * onClick treats a click here the same way as btn_ok and starts redemption; the scanner is
     * opened from iv_qr_code instead.
     */
    @BindView(R.id.ll_qr_code)//qrcode跳转扫码
            LinearLayout ll_qr_code;

    @BindView(R.id.btn_ok)//确定默认不能点击
            Button btn_ok;
    @Override
    protected void initData() {
        titleBar.setTitle("券码兑换");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        et_qrcode.addTextChangedListener(new TextWatcher() {//文本改变事件
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled while the field holds at least one character; whitespace
                // counts, so a single space enables it. Text set from onActivityResult also passes
                // through here.
                if(editable.toString().length()!=0){
                    btn_ok.setBackgroundResource(R.drawable.login_btn_shape);
                    btn_ok.setEnabled(true);
                }else{
                    btn_ok.setBackgroundResource(R.drawable.login_btn_unshape);
                    btn_ok.setEnabled(false);
                }

            }
        });


    }
    /**
     * Minimum gap in milliseconds between two accepted redemption clicks; because the check is
     * strictly greater, a click exactly 1000 ms later is still ignored.
     */
    public static final long TIME_INTERVAL = 1000L;
    /**
     * Time of the last accepted click, shared by all three redemption branches so one throttle
     * covers them; starting at 0 lets the first click through.
     */
    private long mLastClickTime = 0;
    private long  nowTime;
    @Override
    @OnClick({R.id.iv_qr_code,R.id.ll_qr_code, R.id.ll_Verify_redemption_code,R.id.btn_ok})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.btn_ok:
            case R.id.ll_qr_code:
                nowTime = System.currentTimeMillis();
                // With the last accepted click at 10,000 ms, a click at 10,800 gives 800 and is
                // dropped; a click at 11,001 gives 1,001 and goes on.
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    // The time is recorded before the empty check, so a rejected empty-code click
                    // still blocks the next second.
                    mLastClickTime = nowTime;
                    // Only a truly empty string is rejected; whitespace-only input is sent to the
                    // server.
                    if(et_qrcode.getText().toString().equals("")){
                        showToast("兑换码不能为空!");
                        return;
                    }
                    getll_Verify_redemption_code();
                } else {
                    return;
                }

                break;

            case R.id.iv_qr_code:

                Intent intent = new Intent();
                intent.putExtra("mark","0");
                intent.setClass(getContext(), ScanActivity.class);
                // Request code 2 is what onActivityResult checks to pick up the scanned code.
                startActivityForResult(intent, 2);

                break;
            // Same throttle and empty check as the btn_ok branch, with mLastClickTime shared
            // between them.
            case R.id.ll_Verify_redemption_code:
                nowTime = System.currentTimeMillis();
                if (nowTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = nowTime;
                    if(et_qrcode.getText().toString().equals("")){
                        showToast("兑换码不能为空!");
                        return;
                    }
                    getll_Verify_redemption_code();
                } else {
                    return;
                }

                break;
        }
    }

    /**
     * Second step, reached only after the type "1" request succeeds: it posts the same seller
     * number, token and code with exchange type "2". On failReason 0 it shows the server message
     * and finishes the host activity; otherwise it shows the message and stays.
     */
    private void OKtoUse() {
        LoadUtils.showWaitProgress(getContext(), "");
        JsonObject object = new JsonObject();
        object.addProperty("sellerNo", "jw");//商户号
        object.addProperty("token",  App.getInstance().getToken());
        // The code is re-read from the field here, so it is whatever the field holds when the
        // first reply arrives.
        object.addProperty("exchangeCode",et_qrcode.getText().toString());//兑换码

        object.addProperty("iVirtualCardExchangeType", "2");//1：表示兑换，2：表示使用卡券
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.electricCardsExchange)
                .setContentJson(object.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // Each callback dismisses the wait dialog opened above before showing a
                        // toast.
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");

                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Log.d("", "   使用电卡的返回结果    " + response);
                        if (response != null) {
                            Gson gson = new Gson();
                            // The trimmed body is parsed into JsonOktoUse, and a failReason of 0
                            // is treated as success.
                            JsonOktoUse jsonCouponcodeerdemption = gson.fromJson(response.trim().toString(), new TypeToken<JsonOktoUse>() {
                            }.getType());
                            if (jsonCouponcodeerdemption.getFailReason() == 0) {
                                showToast(""+jsonCouponcodeerdemption.getMessage());
                                // This finishes the whole host activity, not only this fragment.
                                getActivity().finish();
                            } else {
                                showToast(""+jsonCouponcodeerdemption.getMessage());
                            }
                        } else {
                            showToast("当前数据为空!");
                        }
                    }
                }).star(socket);

    }


    /**
     * First step: it posts the code with exchange type "1". On failReason 0 it shows no toast and
     * calls OKtoUse directly.
     */
    private void getll_Verify_redemption_code() { //点击确认
        LoadUtils.showWaitProgress(getContext(), "");
        JsonObject object = new JsonObject();
        object.addProperty("sellerNo", "jw");//商户号
        object.addProperty("token",  App.getInstance().getToken());
        object.addProperty("exchangeCode",et_qrcode.getText().toString());//兑换码

        object.addProperty("iVirtualCardExchangeType", "1");//1：表示兑换，2：表示使用卡券
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.electricCardsExchange)
                .setContentJson(object.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");

                    }

                    @Override
                    public void onPostResponse(String response) {
                        // The dialog is dismissed here before OKtoUse opens its own wait dialog
                        // for the second request.
                        LoadUtils.dissmissWaitProgress();
                        Log.d("", "   兑换成功    " + response);
                        if (response != null) {
                            Gson gson = new Gson();
                            JsonCouponcodeerdemption jsonCouponcodeerdemption = gson.fromJson(response.trim().toString(), new TypeToken<JsonCouponcodeerdemption>() {
                            }.getType());
                            // A nonzero failReason shows the server message and skips the second
                            // request.
                            if (jsonCouponcodeerdemption.getFailReason() == 0) {
                              OKtoUse();
                            } else {
                                showToast(""+jsonCouponcodeerdemption.getMessage());
                            }
                        } else {
                            showToast("当前数据为空!");
                        }
                    }
                }).star(socket);

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_couponcoderedemption;
    }

    /**
     * Fills the field from ScanActivity's reply to request 2. resultCode is compared with 1, which
     * differs from Activity.RESULT_OK (-1).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {//返回结果，进行设置文本内容
            if (resultCode == 1) {
                String string = data.getStringExtra("result"); //获取扫描的结果
                // A null or empty scan result leaves the field unchanged.
                if(string!=null&&!string.equals("")){
                    et_qrcode.setText(string);
                }

            }
        }

        // super is called for every request code, so other results still reach BaseFragment.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
