/*
 * Lists a member's vehicles in an AdapterView, one row per plate, showing the plate number, a
 * selected or unselected radio image that follows the record's authentication flag, and an edit
 * button. Rows are recycled through a ViewHolder kept as the convertView tag, and a tap on the
 * edit button hands the row position and the whole list to the OnCheckEditCarListener given to the
 * constructor.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.JsonVehicleMember;

import java.util.List;

public class NumberPlateAdaper extends BaseAdapter {

    private Context context;
    private List<JsonVehicleMember.DataBean> _list ;
    private LayoutInflater inflater;
    public   OnCheckEditCarListener onCheckEditCarListener;

    /**
     * Keeps the caller's list reference, so its changes show after notifyDataSetChanged; with a
     * null context no inflater is created and getView cannot inflate rows.
     */
    public NumberPlateAdaper(Context context, List<JsonVehicleMember.DataBean> _list , OnCheckEditCarListener onCheckEditCarListener) {
        this.context = context;
        this._list = _list;
        this.onCheckEditCarListener = onCheckEditCarListener;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }




    @Override
    public int getCount() {
        return _list.size();
    }

    @Override
    public Object getItem(int position) {
        return _list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_numberplate, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Concatenation turns a null plate number into the text null.
        holder.tv_plate.setText(_list.get(position).getPlateNo()+"");


        // The radio image is set in both branches on every bind, so a recycled row never keeps
        // another vehicle's state.
        if (_list.get(position).authentication){
            holder.iv_radio.setBackground(context.getResources().getDrawable(R.mipmap.new_cb_sel_two));
        }else {
            holder.iv_radio.setBackground(context.getResources().getDrawable(R.mipmap.new_cb_un_two));
        }



     // The listener is replaced on every bind so it reports this row's position; the callback
     // field must be non-null when the button is tapped.
     holder.iv_edit_car.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             onCheckEditCarListener.onCheckListener(position,_list);
         }
     });

        return convertView;
    }


    public class ViewHolder {
        private ImageView iv_jd_certified;
        private ImageView iv_radio;

        private ImageView iv_edit_car;
        private TextView tv_plate;

        public ViewHolder(View view) {
            iv_radio = (ImageView) view.findViewById(R.id.iv_radio);
            iv_edit_car = (ImageView) view.findViewById(R.id.iv_edit_car);
            tv_plate = (TextView) view.findViewById(R.id.tv_plate);
            iv_jd_certified = (ImageView) view.findViewById(R.id.iv_jd_certified);
        }
    }


    public  interface   OnCheckEditCarListener{
        public  void     onCheckListener(int position, List<JsonVehicleMember.DataBean> _list);
    }
}
