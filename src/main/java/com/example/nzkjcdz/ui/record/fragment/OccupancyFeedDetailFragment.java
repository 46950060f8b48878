/*
 * Shows the details of one overtime-occupancy bill. The fragment reads the order id from the
 * hosting activity's intent and posts it, with the app token, to the queryOvertimeBill endpoint.
 * The JSON reply then fills the text fields and two grids. initData must run before the request,
 * because it reads orderId and attaches the adapters to the lists that the reply fills later.
 * Replies arrive through the BaseView callbacks resultSucess and resultFailure, which switch to
 * the UI thread before touching any view. The back arrow in the title bar finishes the activity.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.record.adapter.FeeDetailsAdapter;
import com.example.nzkjcdz.ui.record.adapter.PayAdapter;
import com.example.nzkjcdz.ui.record.bean.JsonFeedDetail;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OccupancyFeedDetailFragment extends BaseFragment implements BaseView {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    /**
     * Sends the request and calls back into this fragment as its BaseView. It is set to null in
     * onDestroyView.
     */
    private BasePresenter basePresenter = new BasePresenter(getContext(), this);
    @BindView(R.id.tv_cdfinish_money)
    TextView tv_cdfinish_money;
    @BindView(R.id.tv_station_name)
    TextView tv_station_name;
    @BindView(R.id.tv_gun_name)
    TextView tv_gun_name;
    @BindView(R.id.tv_beginTime)
    TextView tv_beginTime;
    @BindView(R.id.tv_totalTimeSpan)
    TextView tv_totalTimeSpan;
    @BindView(R.id.tv_unchargedTimeSpan)
    TextView tv_unchargedTimeSpan;
    @BindView(R.id.tv_limitedFreeTimeSpan)
    TextView tv_limitedFreeTimeSpan;
    @BindView(R.id.tv_overtimeOccupyTimeSpan)
    TextView tv_overtimeOccupyTimeSpan;
    @BindView(R.id.tv_reductionTimeSpan)
    TextView tv_reductionTimeSpan;
    @BindView(R.id.tv_finalOccupyTimeSpan)
    TextView tv_finalOccupyTimeSpan;
    @BindView(R.id.tv_overtimeFee)
    TextView tv_overtimeFee;
    /**
     * Despite its id, this grid shows the overtime fee detail rows through feeDetailsAdapter.
     */
    @BindView(R.id.gv_advertisement)
    NoScrollGridView gv_advertisement;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.gv_pay)
    NoScrollGridView gv_pay;
    @BindView(R.id.tv_feeDetails)
    TextView tv_feeDetails;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_busId)
    TextView tv_busId;
    private FeeDetailsAdapter feeDetailsAdapter;
    private PayAdapter payAdapter;
    /**
     * Handed to feeDetailsAdapter in initData. Replies change its contents in place and then
     * notify the adapter, so this field must keep the same list instance.
     */
    private List<JsonFeedDetail.DataBean.OvertimeDetailBillListBean> data1BeanLi = new ArrayList<>();
    /**
     * Handed to payAdapter in initData and filled from the reply's overtimeDebits rows.
     */
    private List<JsonFeedDetail.DataBean.OvertimeDebitsBean> pay2BeanList = new ArrayList<>();
    /**
     * Taken from the intent extra "orderId" in initData and sent as the orderId request parameter.
     */
    private String orderId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_occupancyfeeddetail;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("订单详情");
        titleBar.setBackVisibility(View.VISIBLE);
        // Back-arrow clicks are delivered to onClick below through this fragment.
        titleBar.setBackOnClick(this);
        orderId = getActivity().getIntent().getStringExtra("orderId");

        // Both adapters start over empty lists, so the grids show nothing until a successful reply
        // fills them.
        feeDetailsAdapter = new FeeDetailsAdapter(getContext(), data1BeanLi);
        gv_advertisement.setAdapter(feeDetailsAdapter);

        payAdapter = new PayAdapter(getContext(), pay2BeanList);
        gv_pay.setAdapter(payAdapter);

    }

    @Override
    protected void getNetworkRequest() {
        // BaseFragment hook for loading data. This screen issues exactly one request.
        getData();
    }

    private void getData() {
        // The URL is built from the host, port, API prefix and queryOvertimeBill path held on
        // RequestURLTwo, over plain http.
        String Url_QAChat = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.queryOvertimeBill;
        Map<String, String> ParamsQA = new HashMap<>();
        ParamsQA.put("orderId", orderId + "");
        // The final argument 1 returns as type in resultSucess, which acts only on type 1.
        basePresenter.postRequesttoHead(getContext(), Url_QAChat, true, ParamsQA, App.getInstance().getToken() + "", 1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back icon is handled; clicks on any other view are ignored.
        if (id == R.id.iv_back) {
            getActivity().finish();
        }
    }


    @Override
    public void resultSucess(int type, String Json) {
        // The reply can arrive after the fragment has left its activity, when getActivity() is
        // null; in that case it is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null or empty bodies and replies to any other request type are ignored.
                if (type == 1 && !TextUtils.isEmpty(Json)) {
                    try {
                        Gson gson = new Gson();
                        JsonFeedDetail jsonFeedDetail = gson.fromJson(Json.toString().trim(), new TypeToken<JsonFeedDetail>() {
                        }.getType());
                        // Code 0 means success and fills the screen. Any other code shows the
                        // server's msg as a toast instead.
                        if (jsonFeedDetail.getCode() == 0) {
                            tv_busId.setText("订单号：" + jsonFeedDetail.getData().getOvertimeBillCode());
                            double receivablePrice = jsonFeedDetail.getData().getReceivablePrice();
                            // Always shows two decimals, for example 12.5 becomes "12.50" and 3
                            // becomes "3.00".
                            DecimalFormat format = new DecimalFormat("0.00");
                            String s1 = format.format(receivablePrice);
                            tv_cdfinish_money.setText("" + s1);
                            tv_station_name.setText("" + jsonFeedDetail.getData().getStationName());
                            String gunNo = jsonFeedDetail.getData().getGunNo();
                            // Gun numbers "0" through "25" become the letters A through Z, so "2"
                            // is shown as "C枪". Any other value, such as "26", is shown unchanged.
                            if (gunNo.equals("0")) {
                                gunNo = "A";
                            } else if (gunNo.equals("1")) {
                                gunNo = "B";
                            } else if (gunNo.equals("2")) {
                                gunNo = "C";
                            } else if (gunNo.equals("3")) {
                                gunNo = "D";
                            } else if (gunNo.equals("4")) {
                                gunNo = "E";
                            } else if (gunNo.equals("5")) {
                                gunNo = "F";
                            } else if (gunNo.equals("6")) {
                                gunNo = "G";
                            } else if (gunNo.equals("7")) {
                                gunNo = "H";
                            } else if (gunNo.equals("8")) {
                                gunNo = "I";
                            } else if (gunNo.equals("9")) {
                                gunNo = "J";
                            } else if (gunNo.equals("10")) {
                                gunNo = "K";
                            } else if (gunNo.equals("11")) {
                                gunNo = "L";
                            } else if (gunNo.equals("12")) {
                                gunNo = "M";
                            } else if (gunNo.equals("13")) {
                                gunNo = "N";
                            } else if (gunNo.equals("14")) {
                                gunNo = "O";
                            } else if (gunNo.equals("15")) {
                                gunNo = "P";
                            } else if (gunNo.equals("16")) {
                                gunNo = "Q";
                            } else if (gunNo.equals("17")) {
                                gunNo = "R";
                            } else if (gunNo.equals("18")) {
                                gunNo = "S";
                            } else if (gunNo.equals("19")) {
                                gunNo = "T";
                            } else if (gunNo.equals("20")) {
                                gunNo = "U";
                            } else if (gunNo.equals("21")) {
                                gunNo = "V";
                            } else if (gunNo.equals("22")) {
                                gunNo = "W";
                            } else if (gunNo.equals("23")) {
                                gunNo = "X";
                            } else if (gunNo.equals("24")) {
                                gunNo = "Y";
                            } else if (gunNo.equals("25")) {
                                gunNo = "Z";
                            }
                            tv_gun_name.setText(gunNo + "枪");
                            tv_beginTime.setText("" + jsonFeedDetail.getData().getBeginTime());
                            tv_totalTimeSpan.setText("" + jsonFeedDetail.getData().getTotalTimeSpan());
                            tv_unchargedTimeSpan.setText("" + jsonFeedDetail.getData().getUnchargedTimeSpan());
                            tv_limitedFreeTimeSpan.setText("" + jsonFeedDetail.getData().getLimitedFreeTimeSpan());
                            tv_overtimeOccupyTimeSpan.setText("" + jsonFeedDetail.getData().getOvertimeOccupyTimeSpan());
                            tv_reductionTimeSpan.setText("" + jsonFeedDetail.getData().getReductionTimeSpan());
                            tv_finalOccupyTimeSpan.setText("" + jsonFeedDetail.getData().getFinalOccupyTimeSpan());
                            // The fee is printed as received, followed by a per-minute unit.
                            tv_overtimeFee.setText(jsonFeedDetail.getData().getOvertimeFee() + "元/分钟");
                            // When there are detail rows, they replace the previous contents of
                            // data1BeanLi and the heading is shown. When there are none, only the
                            // heading is hidden.
                            if (jsonFeedDetail.getData().getOvertimeDetailBillList().size()!=0){
                                tv_feeDetails.setVisibility(View.VISIBLE);
                                data1BeanLi.clear();
                                for (JsonFeedDetail.DataBean.OvertimeDetailBillListBean dataBean : jsonFeedDetail.getData().getOvertimeDetailBillList()) {
                                    data1BeanLi.add(dataBean);
                                }
                            }else {
                                tv_feeDetails.setVisibility(View.GONE);
                            }
                            // Debit rows are added after any rows already in pay2BeanList, and
                            // ll_pay is shown. When there are none, ll_pay is hidden.
                            if (jsonFeedDetail.getData().getOvertimeDebits().size()!=0){
                                ll_pay.setVisibility(View.VISIBLE);
                                for (JsonFeedDetail.DataBean.OvertimeDebitsBean dataBean : jsonFeedDetail.getData().getOvertimeDebits()) {
                                    pay2BeanList.add(dataBean);
                                }
                            }else {
                                ll_pay.setVisibility(View.GONE);
                            }

                            // The adapters are notified only after both lists are filled. This
                            // code already runs on the UI thread, so runOnUiThread executes the
                            // block at once.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    feeDetailsAdapter.notifyDataSetChanged();
                                    payAdapter.notifyDataSetChanged();
                                }
                            });
                            // Returns the view to the top after the content has changed.
                            scrollView.fullScroll(ScrollView.FOCUS_UP);// 滚动至顶部

                        } else {
                            showToast("" + jsonFeedDetail.getMsg());
                        }
                    } catch (Exception exception) {

                    }
                }
            }
        });

    }

    @Override
    public void resultFailure(int i, String Msg) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("" + Msg);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (basePresenter != null) {
            basePresenter=null;
        }
    }

}
