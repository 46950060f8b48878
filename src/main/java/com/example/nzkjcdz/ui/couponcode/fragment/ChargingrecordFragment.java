/*
 * Lists the charging records of one electricity card. initData takes the card id from
 * SElectricCardDetailsFragment.getCarId() and binds the shared virtualCardFlowBeans list to the
 * ListView. getNetworkRequest posts the card id with the session token through BasePresenter,
 * which reports back through resultSucess or resultFailure. A successful response replaces the
 * list and refreshes the adapter, or shows the ll_show layout when there are no records. Tapping a
 * record opens the order details for that record's bill.
 */
package com.example.nzkjcdz.ui.couponcode.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.mvp.presenter.BasePresenter;
import com.example.nzkjcdz.mvp.view.BaseView;
import com.example.nzkjcdz.ui.couponcode.adapter.ElectrcardrecordAdapter;
import com.example.nzkjcdz.ui.couponcode.json.JsonChargingrecord;
import com.example.nzkjcdz.ui.record.activity.OrderDetailsActivity;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 充电记录
 *
 */

public class ChargingrecordFragment extends BaseFragment implements BaseView {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.yhqlist)
    ListView yhqlist;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    /**
     * The field has the same name as its class; in expressions such as
     * ElectrcardrecordAdapter.notifyDataSetChanged() the name refers to this field, while after
     * new it names the class.
     */
    private ElectrcardrecordAdapter ElectrcardrecordAdapter;
    private String cardId;


    /**
     * Shared by the adapter and resultSucess, so it is cleared and refilled in place.
     */
    List<JsonChargingrecord.DataBean.VirtualCardFlowBean> virtualCardFlowBeans = new ArrayList<>();

    /**
     * Passing this as the BaseView makes the presenter deliver its results to resultSucess and
     * resultFailure below.
     */
    private BasePresenter basePresenter = new BasePresenter(getActivity(), this);

    @Override
    protected void initData() {
        titleBar.setTitle("电卡充电记录");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);

        // The card id comes from a static accessor on SElectricCardDetailsFragment, not from the
        // intent.
        cardId = SElectricCardDetailsFragment.getCarId();
        ElectrcardrecordAdapter = new ElectrcardrecordAdapter(getActivity(), virtualCardFlowBeans);
        yhqlist.setAdapter(ElectrcardrecordAdapter);
        yhqlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // The order screen receives the bill's busId under the key "billNo".
                intent.putExtra("billNo", virtualCardFlowBeans.get(position).getBillDto().getBusId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        getDataTwo();
    }

    private void getDataTwo() {
        // The URL is built from the host, port, API prefix and the charging-record path in
        // RequestURLTwo.
        String url = "http://" + RequestURLTwo.new_Url + ":" + RequestURLTwo.new_Port + RequestURLTwo.API + RequestURLTwo.electricCardsChargingRecord;
        HashMap<String, String> map = new HashMap<>();
        map.put("cardId", cardId);
        // resultSucess only acts when the type is 1, which is the value passed here.
        basePresenter.postRequesttoHead(getActivity(), url, false, map, "" + App.getInstance().getToken(), 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reached through titleBar.setBackOnClick(this) in initData.
            case R.id.iv_back:
                //返回
                getActivity().finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chargingrecord;
    }

    /**
     * A failed request shows nothing and leaves the list as it was.
     */
    @Override
    public void resultFailure(int status, String result) {

    }

    @Override
    public void resultSucess(int type, String result) {
        // A null activity means the fragment is detached, so the result is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty result is ignored.
                if (type == 1&&!TextUtils.isEmpty(result)) {
                    JsonChargingrecord jsonChargingrecord = (JsonChargingrecord) new Gson().fromJson(result.trim().toString(),
                            new TypeToken<JsonChargingrecord>() {
                            }.getType());
                    // A code of 0 is treated as success; any other value shows the server's msg.
                    if (jsonChargingrecord.getCode() == 0) {
                        // The list is cleared before the size check, so an empty response leaves
                        // no old records in it and shows ll_show.
                        virtualCardFlowBeans.clear();
                        if (jsonChargingrecord.getData().getVirtualCardFlow().size() == 0) {
                            ll_show.setVisibility(View.VISIBLE);
                        } else {
                            ll_show.setVisibility(View.GONE);
                            for (JsonChargingrecord.DataBean.VirtualCardFlowBean virtualCardFlowBean : jsonChargingrecord.getData().getVirtualCardFlow()) {
                                virtualCardFlowBeans.add(virtualCardFlowBean);


                            }
                            // This already runs on the UI thread; the notify is posted again and
                            // runs in a later pass of the UI thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ElectrcardrecordAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    } else {
                        showToast("" + jsonChargingrecord.getMsg());
                    }

                }
            }
        });
    }
}
