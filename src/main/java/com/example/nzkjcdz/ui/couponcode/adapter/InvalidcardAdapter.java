/*
 * Lists the user's invalid virtual cards as rows of item_invalidcard showing card name, remaining
 * balance and card number. Rows are recycled through a ViewHolder stored in the view tag, and the
 * adapter attaches no listeners.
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

public class InvalidcardAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context ;
    private List<JsonValidElectricityCard.DataBean.VirtualCardInvalidBean> _couponDataBeanList;
    /**
     * A null context leaves the inflater null, and getView needs it to inflate new rows.
     */
    public InvalidcardAdapter(Context context , List<JsonValidElectricityCard.DataBean.VirtualCardInvalidBean> couponDataBeanList) {
        this.context = context;
        _couponDataBeanList=couponDataBeanList;
        if (context != null) {
            layoutInflater=LayoutInflater.from(context);
        }
    }


    @Override
    public int getCount() {
        return _couponDataBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return _couponDataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder ;

        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_invalidcard, viewGroup, false);
            viewHolder = new ViewHolder(view) ;
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag() ;
        }

        // getVirtualCardConfigDto() must be non-null, or binding the name throws.
        viewHolder.tv_card_name.setText(""+_couponDataBeanList.get(i).getVirtualCardConfigDto().getName());
        // Balance is in hundredths and is shown with two decimals, so 999 becomes "9.99" and 0
        // becomes "0.00".
        String str_money =new DecimalFormat("0.00" ).format(Double.valueOf(""+_couponDataBeanList.get(i).getBalance())/100);
        viewHolder.tv_card_money.setText(""+str_money);
        // The number gets a "No." prefix, so 12345 shows as "No.12345".
        viewHolder.tv_card_number.setText("No."+_couponDataBeanList.get(i).getNumber());

        return view;
    }

    /**
     * Caches the three text views found once per inflated row.
     */
    public class ViewHolder{
        private TextView tv_card_name;
        private TextView tv_card_money;
        private TextView tv_card_number;
        public ViewHolder(View  itemView) {
            tv_card_name = itemView.findViewById(R.id.tv_card_name);
            tv_card_money=itemView.findViewById(R.id.tv_card_money);
            tv_card_number=itemView.findViewById(R.id.tv_card_number);
        }
    }
}
