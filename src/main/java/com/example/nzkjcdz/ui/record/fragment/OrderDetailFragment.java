/*
 * Shows the details of one charging bill: it reads the bill number from the fragment arguments,
 * posts it with the login token to the bill-detail interface, and fills the bound text views and
 * the charging-stage list from the parsed reply. initData registers with EventBus and stores
 * billNo, which getDatas needs before it builds the request. getNetworkRequest shows the wait
 * dialog and starts the request, and the socket callback hides it again on both success and
 * failure. Money fields arrive as strings in cents and are shown in yuan. The fragment closes on
 * the back button or on a BackScanEvent, and onDestroyView unregisters from EventBus before the
 * view bindings are released.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.record.adapter.ChargingStageAdapter;
import com.example.nzkjcdz.ui.record.bean.ChargingStagePowerInfo;
import com.example.nzkjcdz.ui.record.bean.OrderDetalInfo;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */

public class OrderDetailFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_cdfinish_money)
    TextView tv_cdfinish_money;//充电完成的金额
    @BindView(R.id.tv_electricity)
    TextView tv_electricity;//度数
    @BindView(R.id.tv_consuming)
    TextView tv_consuming;//耗时
    @BindView(R.id.tv_money)
    TextView tv_money;//余额
    @BindView(R.id.tv_electricPrice)
    TextView tv_electricPrice;//电费
    @BindView(R.id.tv_servicePrice)
    TextView tv_servicePrice;//服务费
    @BindView(R.id.tv_code)
    TextView tv_code;//订单编号
    @BindView(R.id.tv_type)
    TextView tv_type;//支付方式
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;//消费对象
    @BindView(R.id.tv_gunno)
    TextView tv_gunno;//枪号
    @BindView(R.id.tv_addr)
    TextView tv_addr;//地址
    @BindView(R.id.tv_star_time)
    TextView tv_star_time;//开始时间
    @BindView(R.id.tv_stop_time)
    TextView tv_stop_time;//结束时间
    @BindView(R.id.tv_discount)
    TextView tv_discount;//折扣
    @BindView(R.id.infactservice)
    TextView tv_inFactservice;//折扣后的服务费
    @BindView(R.id.servicediscountbenff)
    TextView tv_serviceDiscountBenff;//服务费优惠金额的钱
    @BindView(R.id.servicededuction)
    TextView tv_serviceDeduction;//服务费抵扣的钱
    @BindView(R.id.listview_chargingstage)
    ListView tv_listview;//充电阶段
    @BindView(R.id.preferentialtype)
    TextView tv_preferentialType;//优惠类型
    @BindView(R.id.chargingmode)
    TextView tv_chargingMode;//充电模式
    @BindView(R.id.tv_ActualHarvestPrice)
    TextView tv_ActualHarvestPrice;//实际消费+优惠券抵扣-折扣后的服务费
    @BindView(R.id.tv_CashDeduction)
    TextView tv_CashDeduction;//优惠券抵扣金额

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to clear the view
     * fields.
     */
    Unbinder unbinder;

    private ChargingStageAdapter adapter;
    /**
     * Replaced by the list from the reply in showDtae, so this empty list only holds until a reply
     * arrives.
     */
    List<ChargingStagePowerInfo> chargingStagePowerInfoList=new ArrayList<>();
    /**
     * Read from the arguments in initData and sent to the server as busId.
     */
    private String billNo;

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView; EventBus throws on a second register
        // of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        titleBar.setTitle("订单详情");
        titleBar.setBackVisibility(View.VISIBLE);
        // Back clicks go to onClick, which acts only on R.id.iv_back.
        titleBar.setBackOnClick(this);

        // The opener passes the bill number as a fragment argument.
        billNo = getArguments().getString("billNo");

    }
    //解决ListView不显示完全的问题
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ChargingStageAdapter listAdapter = (ChargingStageAdapter) listView.getAdapter();
        // With no adapter there is nothing to measure, so the list keeps its current height.
        if (listAdapter == null) {
            return;
        }
        // Each row is measured with unspecified size specs and the heights are summed, plus one
        // divider between each pair of rows; for example 3 rows of 100 px with 2 px dividers give
        // 300 + 2 * 2 = 304 px, which becomes a fixed height so every row shows at once.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    @Override
    protected void getNetworkRequest() {
        // Both callback paths in getDatas hide this dialog again.
        LoadUtils.showWaitProgress(getActivity(),"");
        getDatas();
    }

    /**
     * Builds a JSON body of token and busId and posts it through HttpSocket; failReason in the
     * reply decides what the user sees.
     */
    private void getDatas() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("busId", billNo);

        HttpSocket socket = new HttpSocket();
        socket
                .setInterfaceName(RequestURL.queryBillDatil)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    // A connection failure only hides the dialog and shows a toast; the request is
                    // not retried.
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                        Utils.out("获取充电详情失败", "");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("获取充电详情成功", result);
                        LoadUtils.dissmissWaitProgress();
                        // A null result, a reply that parses to null, or an exception during
                        // parsing or display all leave the screen unfilled with no message;
                        // exceptions are only printed.
                        if (result != null) {
                            try {
                                Gson gson = new Gson();
                                OrderDetalInfo info = gson.fromJson(result, OrderDetalInfo.class);
                                if (info != null) {
                                    // failReason 0 fills the screen; 41102, 51106 and 50000 each
                                    // show their own toast, 40102 clears the saved user state and
                                    // opens the dialog from show20Dialog, and any other code gets
                                    // the generic failure toast.
                                    if (info.failReason == 0) {//订单没有问题，返回信息
                                        showDtae(info);
                                    } else if (info.failReason == 41102) {
                                        showToast("找不到相关数据!");
                                    } else if(info.failReason== 51106){
                                        showToast("服务器异常!");
                                    } else if(info.failReason==50000){
                                        showToast("未知异常");
                                    } else if (info.failReason == 40102) {//被顶号
                                        UserUtils.clearUserStatus();
                                        DialogUtils.show20Dialog(getActivity());
                                    }else {
                                        showToast("请求失败,请稍后再试!");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).star(socket);

    }

    /**
     * Runs inside the try block of the response callback, so an exception thrown here, such as
     * from equals on a null string, is caught and printed there. Empty money strings are read as 0
     * before parsing.
     */
    private void showDtae(OrderDetalInfo info) {
        // Only the first coupon is read; no coupon counts as 0. Its money is in cents, for example
        // 500 becomes 5.0元.
        String couponMoney = info.couponNames.isEmpty() || String.valueOf(info.couponNames.get(0).getCouponMoney()).equals("") ? "0" : String.valueOf(info.couponNames.get(0).getCouponMoney());
        double cashDeduction = Double.parseDouble(couponMoney) / 100;
        tv_CashDeduction.setText(cashDeduction + "元");//优惠券抵扣金额

        BigDecimal bigDecimal1 = new BigDecimal(info.actualBalance.equals("") ? "0" : info.actualBalance);//实际消费
        BigDecimal bigDecimal2 = new BigDecimal(couponMoney);//优惠券抵扣金额
        BigDecimal bigDecimal3 = new BigDecimal(info.inFactService.equals("") ? "0" : info.inFactService);//折扣后的服务费

        // Actual balance plus coupon money minus the discounted service fee, all in cents, then
        // turned into yuan; for example 1200 + 500 - 300 = 1400 cents is shown as 14.0元.
        Double status = Double.parseDouble(String.valueOf(bigDecimal1.add(bigDecimal2).subtract(bigDecimal3))) / 100;
        tv_ActualHarvestPrice.setText(status + "元");

        tv_code.setText(info.orderid);//订单编号
        tv_type.setText(info.billBusTypeEnum);//支付类型
        tv_site_name.setText(info.stationname);//消费对象
        // Gun numbers 0 to 9 become the letters A to J; any other value is shown unchanged.
        String s = info.gunno;
        if (s.equals("0")) {
            s = "A";
        } else if (s.equals("1")) {
            s = "B";
        } else if (s.equals("2")) {
            s = "C";
        } else if (s.equals("3")) {
            s = "D";
        } else if (s.equals("4")) {
            s = "E";
        } else if (s.equals("5")) {
            s = "F";
        } else if (s.equals("6")) {
            s = "G";
        } else if (s.equals("7")) {
            s = "H";
        } else if (s.equals("8")) {
            s = "I";
        } else if (s.equals("9")) {
            s = "J";
        }
        tv_gunno.setText("枪号-" + s);//枪号
        tv_addr.setText(info.address == null ? "" : info.address);
        //充电完成的钱
        String y2 = info.actualBalance.equals("") ? "0" : info.actualBalance;//实际充电完成的金额
        double s1 = Double.parseDouble(y2) / 100;//转化成元
        tv_cdfinish_money.setText(s1 + "");
        tv_electricity.setText(info.power);//充电完成后总度数
        tv_consuming.setText(info.time);//充电时长
        //余额的钱
        String y3 = info.balance.equals("") ? "0" : info.balance;//余额
        double s2 = Double.parseDouble(y3) / 100;//转化成元
        tv_money.setText(s2 + "");

        //开始时间和结束时间
        tv_star_time.setText(info.timeS);
        tv_stop_time.setText(info.timeE);

        String y4 = info.powerBalance.equals("") ? "0" : info.powerBalance;//电费
        double s3 = Double.parseDouble(y4) / 100;//转化成元
        tv_electricPrice.setText(s3 + "元");

        String y5 = info.serviceBalance.equals("") ? "0" : info.serviceBalance;//服务费
        double s4 = Double.parseDouble(y5) / 100;//转化成元
        tv_servicePrice.setText(s4 + "元");

        String y6 = info.inFactService.equals("") ? "0" : info.inFactService;//折扣后的服务费
        double s6 = Double.parseDouble(y6) / 100;//转化成元
        tv_inFactservice.setText(s6 + "元");

        tv_discount.setText(info.discount);//折扣

        String s7 = info.serviceDeduction.equals("") ? "0" : info.serviceDeduction;//服务费抵扣的钱
        double s8 = Double.parseDouble(s7);
        tv_serviceDeduction.setText(s8 + "元");

        tv_serviceDiscountBenff.setText(info.serviceDiscountBenff + "元");//服务费优惠金额的钱

        // An empty preferential type is shown as 折扣, and an empty charging mode as 0.
        String y9 = info.preferentialType.equals("")?"折扣":info.preferentialType;//优惠类型
        tv_preferentialType.setText(y9);

        String y10 = info.chargingMode.equals("")?"0":info.chargingMode;//充电模式
        tv_chargingMode.setText(y10);
        tv_chargingMode.setFocusable(true);
        tv_chargingMode.setFocusableInTouchMode(true);
        tv_chargingMode.requestFocus();

        //充电阶段列表
        chargingStagePowerInfoList = info.chargingStage;
        adapter = new ChargingStageAdapter(chargingStagePowerInfoList, getActivity());
        tv_listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();//更新列表
        if (chargingStagePowerInfoList.size() == 0) {
            tv_listview.setVisibility(View.GONE);
        }
        setListViewHeightBasedOnChildren(tv_listview);
    }

    @Override
    public void onClick(View v) { // 点击事件
        // Only the back icon is handled; other clicks do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the layout and binding follows at once; initData uses titleBar,
        // so it depends on this binding having run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters first, then lets the base class tear down, then clears the view fields; a
        // second unbind would throw.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * While registered, a BackScanEvent posted from anywhere closes this fragment on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        finishFragment();
    }

}
