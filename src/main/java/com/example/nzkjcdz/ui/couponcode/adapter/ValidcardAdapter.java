/*
 * Supplies the rows of a list of valid electricity cards, turning each card entry into a row that
 * shows its name, balance and number. getView reuses recycled rows through a ViewHolder kept in
 * the row's tag, so the three view lookups happen only once per inflated row.
 */
package com.example.nzkjcdz.ui.couponcode.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.couponcode.json.JsonValidElectricityCard;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 有效电卡
 *
 */

public class ValidcardAdapter extends BaseAdapter {
    /**
     * Backing list read by getCount, getItem and getView; it is kept as passed in, so entries the
     * caller adds later appear once the adapter is notified.
     */
    private List<JsonValidElectricityCard.DataBean.VirtualCardEffectiveBean> _couponDataBeanList;
    private Context context;
    private LayoutInflater layoutInflater;


    public ValidcardAdapter(Context context, List<JsonValidElectricityCard.DataBean.VirtualCardEffectiveBean> _couponDataBeanList) {
        this.context = context;
        this._couponDataBeanList = _couponDataBeanList;
        // The inflater is only created when a context is given, and getView needs it to inflate
        // every new row.
        if (null != context) {
            this.layoutInflater = LayoutInflater.from(context);
        }

    }

    @Override
    public int getCount() {
        return _couponDataBeanList.size();

    }

    @Override
    public Object getItem(int position) {
        return _couponDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder stored in the tag; otherwise the holder saved earlier is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_validcard, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //卡名称
        holder.tv_card_name.setText(""+_couponDataBeanList.get(position).getVirtualCardConfigDto().getName());
        //卡额度
        double card_money=Double.valueOf(""+_couponDataBeanList.get(position).getBalance()).doubleValue()/100.0;
        // The balance is divided by 100 before display, and "0.00" always gives two decimals: a
        // balance of 1234 shows as 12.34, and a balance of 5 shows as 0.05.
        DecimalFormat df = new DecimalFormat("0.00");
        String viewMoeny=df.format(card_money);
        holder.tv_card_money.setText(""+viewMoeny);
        //卡号
        holder.tv_card_number.setText("No."+_couponDataBeanList.get(position).getNumber());

        return convertView;
    }

    /**
     * Holds the three TextViews of one row, found once when the row is inflated.
     */
    public class ViewHolder {
        private TextView tv_card_name,tv_card_money,tv_card_number;


        public ViewHolder(View convertView) {

            tv_card_name = (TextView) convertView.findViewById(R.id.tv_card_name);
            tv_card_money = (TextView) convertView.findViewById(R.id.tv_card_money);
            tv_card_number = (TextView) convertView.findViewById(R.id.tv_card_number);


        }
    }



}
