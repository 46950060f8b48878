/*
 * Lists virtual-card flow entries as rows of item_card_cahrg_record, each showing the station
 * name, the amount charged, the balance left and when the bill ended. Money values are in
 * hundredths and are divided by 100 for display, and timeToString turns the bill's millisecond
 * timestamp into text.
 */
package com.example.nzkjcdz.ui.couponcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.couponcode.json.JsonChargingrecord;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ElectrcardrecordAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context ;
    List<JsonChargingrecord.DataBean.VirtualCardFlowBean> _virtualCardFlowBeans;
    /**
     * getView needs the inflater, which is created only for a non-null context; the list is kept
     * as passed.
     */
    public ElectrcardrecordAdapter(Context context , List<JsonChargingrecord.DataBean.VirtualCardFlowBean> _virtualCardFlowBeans){
        this.context = context;
        this._virtualCardFlowBeans=_virtualCardFlowBeans ;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }
    @Override
    public int getCount() {
        return _virtualCardFlowBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return _virtualCardFlowBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_card_cahrg_record, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Concatenating with "" shows a null name as "null"; a null station object still throws.
        viewHolder.tv_name.setText(""+_virtualCardFlowBeans.get(position).getStationDto().getName());
        // The bill's actual balance is divided by 100, formatted to two decimals and shown with a
        // minus sign, so 1234 becomes "-12.34".
        String cast =new DecimalFormat("0.00" ).format(Double.valueOf(_virtualCardFlowBeans.get(position).getBillDto().getActualBalance())/100);
        viewHolder.tv_cast.setText("-"+cast);
        // The card balance is turned into a string and then parsed, so 50000 shows as "余额500.00元".
        String str_money =new DecimalFormat("0.00" ).format(Double.valueOf(""+_virtualCardFlowBeans.get(position).getCardBalance())/100);
        viewHolder.tv_accountCast.setText("余额"+str_money+"元");
        viewHolder.tv_time.setText(""+timeToString(_virtualCardFlowBeans.get(position).getBillDto().getTimeE()));
        return view;
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the device's default time zone,
     * building a new SimpleDateFormat on each call.
     */
    public static String timeToString(long TimeStr){
        String results = "";
        SimpleDateFormat simpleDateFormat = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        results = simpleDateFormat.format(new Date(TimeStr));
        return results;
    }


    public class ViewHolder{
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_cast;
        private TextView tv_accountCast ;

        public ViewHolder(View  itemView) {
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_cast = itemView.findViewById(R.id.tv_cast);
            tv_accountCast=itemView.findViewById(R.id.tv_accountCast);
            tv_time=itemView.findViewById(R.id.tv_time);
        }
    }
}
