/*
 * Binds the user's cars to list rows, one row per JsonCarList.DataBean, and reports taps back
 * through OnCheckCarListener. getView fills in the name, type, plate and power-type text, loads a
 * picture for each car type, and marks one car with a radio icon. Edit, delete and default-car
 * taps all go to the same callback, with a type code of 1, 2 or 3. The list given to the
 * constructor is held, not copied, and the default-car tap rewrites its entries before the
 * callback runs, so the caller's own list already holds the new default.
 */
package com.example.nzkjcdz.ui.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.constant.RequestURLTwo;
import com.example.nzkjcdz.ui.personal.bean.JsonCarList;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyCarListAdapter extends BaseAdapter {
    private Context context;

    private List<JsonCarList.DataBean> _list = new ArrayList<>();

    /**
     * Every row tap calls this without a null check, so a listener must be given whenever rows can
     * be tapped.
     */
    public OnCheckCarListener _onCheckCarListener;
    private LayoutInflater layoutInflater;

    public MyCarListAdapter(Context context, List<JsonCarList.DataBean> _list, OnCheckCarListener listener) {
        this._list = _list;
        this.context = context;
        this._onCheckCarListener = listener;
        // Without a context the inflater stays null, and getView cannot inflate a new row.
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }
    }
    @Override
    public int getCount() {
        return _list.size();
    }

    @Override
    public Object getItem(int i) {
        return _list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // Rows are recycled: a view is inflated only when none is offered, and its ViewHolder is
        // kept in the tag so each child lookup happens once per inflated row.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_mycarlist, viewGroup, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // An empty brand shows a fixed unknown-vehicle label; otherwise brand and mileage are
        // joined, e.g. brand "X" with mileage 1200 shows "X  1200km".
        if(TextUtils.isEmpty(_list.get(i).getBrandName())){
            vh.tv_name.setText("未知车辆");
        }else{
            vh.tv_name.setText(_list.get(i).getBrandName() + "  " +_list.get(i).getMileage() + "km");
        }
        String type = _list.get(i).getCarTypeName();
        // Visibility is set in both branches because a recycled row may still be hidden from the
        // car it showed before.
        if(TextUtils.isEmpty(type)){
            vh.tv_type.setVisibility(View.GONE);
        }else{
            vh.tv_type.setVisibility(View.VISIBLE);
            vh.tv_type.setText(type);
        }
        String vehicleType = _list.get(i).getVehicleType();
        // The plate number is followed by a label picked from the vehicle type code: "DianDong"
        // and "HunHeDongLi" each get their own label, and any other non-empty code gets the
        // unknown label.
        if(!TextUtils.isEmpty(vehicleType)){
            if(vehicleType.equals("DianDong")){
                vh.tv_pileNo.setText(_list.get(i).getPlateNo() + " | 电动");
            }else if(_list.get(i).getVehicleType().equals("HunHeDongLi")){
                vh.tv_pileNo.setText(_list.get(i).getPlateNo() + " | 混合动力");
            }else{
                vh.tv_pileNo.setText(_list.get(i).getPlateNo() + " | 未知");
            }
        }
        // The picture path comes from the car type id on the new_Url host, e.g. id 7 ends in
        // /pic/car/cartype/7.jpg; the display options are built from the mycarlist drawable.
        String url = "http://" + RequestURLTwo.new_Url + "/pic/car/cartype/" + _list.get(i).getCarTypeId()+".jpg";
        ImageLoader.getInstance().displayImage(url, vh.iv_icon, ImageLoadUtils.getRoundnessOptions(R.mipmap.mycarlist));
        // The row's bean and position are captured as finals, so each click handler reports the
        // row it was bound for.
        final JsonCarList.DataBean info = _list.get(i);
        // The edit tap reports type 1 and the delete tap below reports type 2.
        vh.tv_et_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _onCheckCarListener.onCheckCarListener(1,i,info);
            }
        });
        vh.tv_delete_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _onCheckCarListener.onCheckCarListener(2,i,info);
            }
        });
        // A value of 0 gets the selected radio drawable and any other value the unselected one.
        if(_list.get(i).defaultVehicle == 0){
            vh.iv_ture.setBackground(context.getResources().getDrawable(R.mipmap.radio_sel));
        }else{
            vh.iv_ture.setBackground(context.getResources().getDrawable(R.mipmap.radio_nor));
        }
        vh.ll_ture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 marks the default vehicle, 1 all others
                for(JsonCarList.DataBean data: _list){
                    data.defaultVehicle = 1;
                }
                _list.get(i).defaultVehicle = 0;
                notifyDataSetChanged();
                _onCheckCarListener.onCheckCarListener(3,i,info);
            }
        });
        return view;
    }

    /**
     * Holds the child views of one inflated row, found once in the constructor.
     */
    public class ViewHolder {
        private TextView tv_name;
        private TextView tv_pileNo;
        private TextView tv_type;
        private TextView tv_et_car;
        private TextView tv_delete_car;
        private ImageView iv_ture;
        private ImageView iv_icon;
        private LinearLayout ll_ture;
        public ViewHolder(View view){
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_pileNo = (TextView) view.findViewById(R.id.tv_pileNo);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_et_car = (TextView) view.findViewById(R.id.tv_et_car);
            tv_delete_car = (TextView) view.findViewById(R.id.tv_delete_car);
            iv_ture = (ImageView) view.findViewById(R.id.iv_ture);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            ll_ture = (LinearLayout) view.findViewById(R.id.ll_ture);
        }
    }

    /**
     * Type 1 means edit, 2 delete and 3 a new default car; position is the row index and info the
     * bean at that index.
     */
    public interface OnCheckCarListener{
        void onCheckCarListener(int type, int position, JsonCarList.DataBean info);
    }

}
