/*
 * Fills list rows with one ChargingStagePowerInfo each, showing the stage time, tariffs, fees and
 * power. getView inflates listview_chargingstage_item only when no recycled view is offered. It
 * caches the six text views in a holder stored as the view's tag, then formats the stage's values
 * into them. setData swaps the list, and the owner must refresh the list afterwards.
 */
package com.example.nzkjcdz.ui.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.record.bean.ChargingStagePowerInfo;
import com.example.nzkjcdz.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 充电各阶段
 */

public class ChargingStageAdapter extends BaseAdapter {

    List<ChargingStagePowerInfo> chargingStage;
    private LayoutInflater mInflater;
    public ChargingStageAdapter(List<ChargingStagePowerInfo> chargingStage, Context context){
        this.chargingStage=chargingStage;
        mInflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        if(chargingStage==null) return 0;
        return chargingStage.size();
    }

    @Override
    public Object getItem(int position) {
        return chargingStage.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Only the reference is replaced; no change is signalled here, so notifyDataSetChanged must
     * follow for the list to redraw.
     */
    public void setData(List<ChargingStagePowerInfo> chargingStage){
        this.chargingStage=chargingStage;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder instance stored in the tag lets a recycled row skip the six findViewById
        // lookups.
        class ViewHolder{
            TextView time=null;
            TextView electricityTariff=null;
            TextView power=null;
            TextView serviceTariff=null;
            TextView serviceFees=null;
            TextView theonetariff=null;
        }
        ViewHolder viewHolder=null;
        // The pattern keeps at least one integer digit and four to five decimals, so 0.8 shows as
        // 0.8000 and 1.234567 as 1.23457.
        DecimalFormat df = new DecimalFormat("######0.0000#");
        if(convertView==null){
            convertView = mInflater.inflate(R.layout.listview_chargingstage_item, parent, false);
            viewHolder=new ViewHolder();
            viewHolder.time=(TextView)(convertView.findViewById(R.id.time));
            viewHolder.electricityTariff=(TextView)(convertView.findViewById(R.id.electricitytariff));
            viewHolder.power=(TextView)(convertView.findViewById(R.id.power));
            viewHolder.serviceTariff=(TextView)(convertView.findViewById(R.id.servicetariff));
            viewHolder.serviceFees=(TextView)(convertView.findViewById(R.id.servicefees));
            viewHolder.theonetariff=(TextView)(convertView.findViewById(R.id.theonetariff));
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        viewHolder.time.setText(chargingStage.get(position).getTime());
        // The service and electricity tariffs must be numeric strings; unlike power, an empty
        // value is not defaulted and parseDouble throws NumberFormatException.
        double servicetariff=Double.parseDouble(chargingStage.get(position).getServiceTariff());
        viewHolder.serviceTariff.setText("服务费单价："+df.format(servicetariff)+"元/度");
        viewHolder.serviceFees.setText(chargingStage.get(position).getServiceFees()+"元");
        // An empty power string counts as 0; otherwise the value is divided by 1000, so "2500"
        // shows as 2.5度.
        double power1=chargingStage.get(position).getPower().equals("")?0: Double.parseDouble(chargingStage.get(position).getPower());
        double power=power1/1000.00;
        viewHolder.power.setText(power+"度");
        double electricitytariff=Double.parseDouble(chargingStage.get(position).getElectricityTariff());
        viewHolder.electricityTariff.setText(df.format(electricitytariff)+"元/度");
        // The stage's electricity fee is shown exactly as received, without the decimal pattern.
        String theonetariff=chargingStage.get(position).getElectricityFees();
        viewHolder.theonetariff.setText(theonetariff+"元");
        Utils.out("各阶段电费",theonetariff);
        return convertView;
    }
}
