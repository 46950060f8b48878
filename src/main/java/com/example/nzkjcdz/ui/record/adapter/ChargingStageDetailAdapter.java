/*
 * Renders each ChargingStageBean of a record detail as one row of the listview_chargingstage_item
 * layout. getView reuses recycled rows through a ViewHolder kept in the view's tag. It writes the
 * time, the tariffs in a fixed decimal pattern, the fees as received and the power divided by
 * 1000. setData only swaps the list reference, so a refresh must be requested separately.
 */
package com.example.nzkjcdz.ui.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.record.bean.JsonCouponDetail;
import com.example.nzkjcdz.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 充电记录详情充电阶段适配器
 */

public class ChargingStageDetailAdapter extends BaseAdapter {
    private List<JsonCouponDetail.DataBean.ChargingStageBean> _chargingStageBeanList;
    private LayoutInflater mInflater;
    /**
     * The context is kept, but in this class it only serves to create the inflater.
     */
    private Context context;

    public ChargingStageDetailAdapter(Context context, List<JsonCouponDetail.DataBean.ChargingStageBean> list) {
        this.context = context;
        this._chargingStageBeanList = list;
        // With a null context mInflater stays null, so rows can be inflated only when a context
        // was supplied here.
        if (context != null) {
            mInflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getCount() {
        // The list must be non-null; there is no null check, unlike the other charging stage
        // adapter.
        return _chargingStageBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return _chargingStageBeanList.get(i);
    }

    public void setData(List<JsonCouponDetail.DataBean.ChargingStageBean> list) {
        _chargingStageBeanList = list;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // At least four and at most five decimals are shown: 0.5 becomes 0.5000, and 0.123456
        // becomes 0.12346.
        DecimalFormat df = new DecimalFormat("######0.0000#");
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listview_chargingstage_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.time.setText("" + _chargingStageBeanList.get(position).getTime());

        holder.time.setText(_chargingStageBeanList.get(position).getTime());
        // Both tariffs must parse as numbers; an empty or non-numeric string makes parseDouble
        // throw, whereas power below is defaulted.
        double tariffServiceCharge = Double.parseDouble(_chargingStageBeanList.get(position).getServiceTariff());
        holder.serviceTariff.setText(df.format(tariffServiceCharge) + "元/度");
        holder.serviceFees.setText(_chargingStageBeanList.get(position).getServiceFees()
                + "元");
        // An empty power string counts as 0; otherwise 1500 becomes 1.5 before the 度 suffix.
        double power = _chargingStageBeanList.get(position).getPower().equals("") ? 0 : Double.parseDouble(_chargingStageBeanList.get(position).getPower());

        holder.power.setText(power / 1000.0 + "度");
        double tariffElectricity = Double.parseDouble(_chargingStageBeanList.get(position).getElectricityTariff());
        holder.electricityTariff.setText(df.format(tariffElectricity) + "元/度");
        String electricityFees = _chargingStageBeanList.get(position).getElectricityFees();
        holder.theonetariff.setText(electricityFees + "元");
        Utils.out("电量", electricityFees);
        return convertView;
    }

    /**
     * Holds the six text views found once per inflated row, so rebinding a recycled row needs no
     * lookups.
     */
    public class ViewHolder {

        private TextView time;
        private TextView electricityTariff;
        private TextView power;
        private TextView serviceTariff;
        private TextView serviceFees;
        private TextView theonetariff;


        public ViewHolder(View view) {

            this.time = (TextView) view.findViewById(R.id.time);
            this.electricityTariff = (TextView) view.findViewById(R.id.electricitytariff);
            this.power = (TextView) view.findViewById(R.id.power);
            this.serviceTariff = (TextView) view.findViewById(R.id.servicetariff);
            this.serviceFees = (TextView) view.findViewById(R.id.servicefees);
            this.theonetariff = (TextView) view.findViewById(R.id.theonetariff);
        }
    }
}
