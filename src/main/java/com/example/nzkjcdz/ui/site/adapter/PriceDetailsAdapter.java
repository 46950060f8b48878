/*
 * Binds one RecyclerView row per charging pile: the pile number, a nested list of price stages
 * built from the pile's chargingStage records, and a status icon picked from the gunStatus code.
 * Stage start times are turned into time ranges and handed to a fresh PriceDetailsSubAdapter
 * attached to the row's ScrollListView, so the nested list is rebuilt on every bind. The service
 * and charge cost sections are hidden on every row.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.site.bean.PriceDetailsInfo;
import com.example.nzkjcdz.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

public class PriceDetailsAdapter extends BGARecyclerViewAdapter<PriceDetailsInfo.DataBean.PilelistBean> {
    public PriceDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public PriceDetailsAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PriceDetailsInfo.DataBean.PilelistBean model) {

        helper.setText(R.id.tv_item_select_site_number, model.pileno + "桩");
        helper.setVisibility(R.id.ll_serviceCost, View.GONE);
        helper.setVisibility(R.id.ll_charCost, View.GONE);
        ScrollListView listView = helper.getView(R.id.listView);
        // chargingStage must be non-null; an empty list runs no iterations and the nested list
        // gets no rows.
        List<PriceDetailsInfo.DataBean.PilelistBean.ChargingStageBean> chargingStage = model.chargingStage;
        List<PriceDetailsInfo.DataBean.PilelistBean.ChargingStageBean> chargingStageBeans = new ArrayList<>();
        // Each range runs from a stage's start to the next stage's start and the last one to
        // 24:00, e.g. starts 00:00, 08:00, 22:00 become 00:00-08:00, 08:00-22:00 and 22:00-24:00;
        // new beans are filled, so the model's own times stay unchanged and a rebind does not
        // extend them twice.
        for (int i = 0; i < chargingStage.size(); i++) {

            if (i == chargingStage.size() - 1) {
                PriceDetailsInfo.DataBean.PilelistBean.ChargingStageBean pilelistBean = new PriceDetailsInfo.DataBean.PilelistBean.ChargingStageBean();
                PriceDetailsInfo.DataBean.PilelistBean.ChargingStageBean pilelistBean1 = chargingStage.get(i);

                pilelistBean.stageEnum = pilelistBean1.stageEnum;
                pilelistBean.powerprice = pilelistBean1.powerprice;
                pilelistBean.time = pilelistBean1.time + "-" + "24:00";
                chargingStageBeans.add(pilelistBean);

            } else {
                PriceDetailsInfo.DataBean.PilelistBean.ChargingStageBean pilelistBean = new PriceDetailsInfo.DataBean.PilelistBean.ChargingStageBean();
                PriceDetailsInfo.DataBean.PilelistBean.ChargingStageBean pilelistBean1 = chargingStage.get(i);
                PriceDetailsInfo.DataBean.PilelistBean.ChargingStageBean pilelistBean2 = chargingStage.get(i + 1);

                pilelistBean.stageEnum = pilelistBean1.stageEnum;
                pilelistBean.powerprice = pilelistBean1.powerprice;
                pilelistBean.time = pilelistBean1.time + "-" + pilelistBean2.time;

                chargingStageBeans.add(pilelistBean);
            }


        }


        // A new sub-adapter is created per bind with the application instance and gets the range
        // list after being attached to the list view.
        PriceDetailsSubAdapter timerAdapter = new PriceDetailsSubAdapter(App.getInstance(), R.layout.item_price_details_detail);
        listView.setAdapter(timerAdapter);
        timerAdapter.setData(chargingStageBeans);


        if (model.ascription != null) {
            String service = model.ascription;
        }

        ImageView iv_item_select_state = helper.getView(R.id.iv_item_select_state);

        String gunStatus = model.gunStatus;
        // A null or empty gunStatus leaves the icon untouched; each listed code picks one icon,
        // e.g. "7" shows site_error and "5" shows site_off, and an unlisted code also leaves
        // whatever icon the recycled row had.
        if (!TextUtils.isEmpty(gunStatus)) {
            if (gunStatus.equals("1")) {
                iv_item_select_state.setBackgroundResource(R.mipmap.site_free);
            } else if (gunStatus.equals("2")) {
                iv_item_select_state.setBackgroundResource(R.mipmap.site_ready);
            } else if (gunStatus.equals("3")) {
                iv_item_select_state.setBackgroundResource(R.mipmap.site_busy);
            } else if (gunStatus.equals("4")) {
                iv_item_select_state.setBackgroundResource(R.mipmap.site_complete);
            } else if (gunStatus.equals("7")) {
                iv_item_select_state.setBackgroundResource(R.mipmap.site_error);
            } else if (gunStatus.equals("5")) {
                iv_item_select_state.setBackgroundResource(R.mipmap.site_off);
            } else if (gunStatus.equals("6")) {
                iv_item_select_state.setBackgroundResource(R.mipmap.site_locking);
            } else if (gunStatus.equals("8")) {
                iv_item_select_state.setBackgroundResource(R.mipmap.yuyue);
            }
        }
    }


}
