/*
 * Renders a list of appointment records as rows showing station, duration, creation time, address,
 * status badge and a pile/gun label. getView inflates a row only when no recycled one is passed
 * and caches its views in a ViewHolder kept as the row tag. Status codes and numeric gun numbers
 * are turned into display text during binding. A static helper formats millisecond timestamps.
 */
package com.example.nzkjcdz.ui.bespeak.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.bespeak.bean.JsonAppointmentList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppintmentListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<JsonAppointmentList.DataBeanX.DataBean> _appointBillListBeanList;
    private Context context;

    /**
     * layoutInflater stays null when context is null. getView then works only for recycled rows,
     * and the status branch also needs context for drawables.
     */
    public AppintmentListAdapter(Context context, List<JsonAppointmentList.DataBeanX.DataBean> appointBillListBeanList) {
        // The adapter keeps the caller's list reference, so it must be non-null, and getCount
        // reads its current size.
        this._appointBillListBeanList = appointBillListBeanList;
        this.context = context;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return _appointBillListBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return _appointBillListBeanList.get(i);
    }

    /**
     * The row id is simply the position, so ids follow list order rather than the record.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * View.setBackground, used for the status badge, exists only from API 16, which is JELLY_BEAN.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means a fresh row is inflated into the parent without attaching, and
        // its holder is stored as the tag. Recycled rows reuse that tag.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.item_appintmentlist,viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Concatenating with "" turns a null stationName into the text "null" instead of throwing.
        holder.tv_name.setText(""+ _appointBillListBeanList.get(i).stationName);//电站名称
        // The appoint time gets a minutes suffix, e.g. 30 becomes "30分钟".
        holder.tv_appointment.setText(_appointBillListBeanList.get(i).getAppointTime()+"分钟");
        holder.tv_data.setText(""+_appointBillListBeanList.get(i).getCreateTime());
        holder.tv_address.setText(""+_appointBillListBeanList.get(i).street);

        // getAppointStatus must be non-null because equals is called on it. Four codes get their
        // own label, background and text colour, and any other code falls to the unknown-status
        // branch.
        if (_appointBillListBeanList.get(i).getAppointStatus().equals("YiWanCheng")) {//预约状态判断
            holder.tv_status.setText("已完成");
            holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.over_shape));
            holder.tv_status.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (_appointBillListBeanList.get(i).getAppointStatus().equals("JinXingZhong")) {
            holder.tv_status.setText("进行中");
            holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.orderstatus_shape));
            holder.tv_status.setTextColor(Color.parseColor("#FFFFFF"));
        }else if (_appointBillListBeanList.get(i).getAppointStatus().equals("YiQuXiao")){
            holder.tv_status.setText("已取消");
            holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.cancel_shape));
            // The cancelled badge is the only one with grey #666666 text. All the other branches
            // use white.
            holder.tv_status.setTextColor(Color.parseColor("#666666"));
        }else if (_appointBillListBeanList.get(i).getAppointStatus().equals("ChaoShi")){
            holder.tv_status.setText("已超时");
            holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.orderstatus_red_shape));
            holder.tv_status.setTextColor(Color.parseColor("#FFFFFF"));
        }

        else {
            holder.tv_status.setText("未知状态");
            holder.tv_status.setBackground(context.getResources().getDrawable(R.drawable.cancel_shape));
            holder.tv_status.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // gunNo must be non-null, since the chain below calls equals on it.
        String pileName = _appointBillListBeanList.get(i).pileName;//电桩别名
        String gunNo = _appointBillListBeanList.get(i).gunNo;//枪口号

        // Numeric gun numbers "0" to "25" map to the letters A to Z, e.g. "2" becomes "C". Any
        // other value, such as "26", is shown unchanged.
        if (gunNo.equals("0")){
            gunNo = "A";
        }else if (gunNo.equals("1")){
            gunNo = "B";
        }else if (gunNo.equals("2")){
            gunNo = "C";
        }else if (gunNo.equals("3")){
            gunNo = "D";
        }else if (gunNo.equals("4")){
            gunNo = "E";
        }else if (gunNo.equals("5")){
            gunNo = "F";
        }else if (gunNo.equals("6")){
            gunNo = "G";
        }else if (gunNo.equals("7")){
            gunNo = "H";
        }else if (gunNo.equals("8")){
            gunNo = "I";
        }else if (gunNo.equals("9")){
            gunNo = "J";
        }else if (gunNo.equals("10")){
            gunNo = "K";
        }else if (gunNo.equals("11")){
            gunNo = "L";
        }else if (gunNo.equals("12")){
            gunNo = "M";
        }else if (gunNo.equals("13")){
            gunNo = "N";
        }else if (gunNo.equals("14")){
            gunNo = "O";
        }else if (gunNo.equals("15")){
            gunNo = "P";
        }else if (gunNo.equals("16")){
            gunNo = "Q";
        }else if (gunNo.equals("17")){
            gunNo = "R";
        }else if (gunNo.equals("18")){
            gunNo = "S";
        }else if (gunNo.equals("19")){
            gunNo = "T";
        }else if (gunNo.equals("20")){
            gunNo = "U";
        }else if (gunNo.equals("21")){
            gunNo = "V";
        }else if (gunNo.equals("22")){
            gunNo = "W";
        }else if (gunNo.equals("23")){
            gunNo = "X";
        }else if (gunNo.equals("24")){
            gunNo = "Y";
        }else if (gunNo.equals("25")){
            gunNo = "Z";
        }

        // With an empty pileName the label is not set, so a recycled row keeps the text from the
        // item it showed before.
        if (!TextUtils.isEmpty(pileName)) {
            // Example: pileName "3" and gunNo "1" give "3桩-B枪".
            holder.tv_pileName.setText(pileName + "桩-"+ gunNo +"枪");
        }

        return convertView;
    }

    /**
     * Holds the row's TextViews so that rebinding a recycled row needs no findViewById. It is
     * filled once per inflated row.
     */
    public class ViewHolder {
        private TextView tv_name;//电站
        private TextView tv_status;//预约状态
        private TextView tv_time;
        private TextView tv_data;//预约时间
        private TextView tv_pileName;//电桩枪口
        private TextView tv_address;//电站地址
        private TextView tv_appointment;//预约时长
        private TextView dissta;

        public ViewHolder(View convertView) {
            tv_name = convertView.findViewById(R.id.tv_name);
            tv_status = convertView.findViewById(R.id.tv_status);
            tv_time = convertView.findViewById(R.id.tv_time);
            tv_data = convertView.findViewById(R.id.tv_data);
            tv_pileName = convertView.findViewById(R.id.tv_pileName);
            tv_address = convertView.findViewById(R.id.tv_address);
            tv_appointment = convertView.findViewById(R.id.tv_appointment);

        }
    }

    //时间戳转时间
    public static String timeToString(long time) {
        // A new SimpleDateFormat is built per call and uses the default time zone. Example: time 0
        // gives "1970-01-01 00:00:00" when that zone is UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date(time);
        return format.format(d);
    }
}
