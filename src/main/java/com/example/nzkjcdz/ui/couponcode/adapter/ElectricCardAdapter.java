/*
 * Renders the user's effective virtual cards as rows of item_electriccard with name, balance,
 * number, description, expiry and the names of the stations the card applies to. Selection is
 * stored on the beans themselves. isChecked drives the highlighted background and tick, and
 * isChecked_details drives whether the details scroll view is shown. Tapping a row's ll_details
 * reports the tap to the OnCheckImageListener, then marks that card as the only flagged one and
 * redraws the list.
 */
package com.example.nzkjcdz.ui.couponcode.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.couponcode.json.JsonElecticCard;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ElectricCardAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context ;
    private List<JsonElecticCard.MapDataBean.VirtualCardEffectiveBean> _couponDataBeanList;
    /**
     * Each tap calls the listener without a null check, so one must be passed; the inflater exists
     * only for a non-null context.
     */
    public ElectricCardAdapter(Context context , List<JsonElecticCard.MapDataBean.VirtualCardEffectiveBean> couponDataBeanList, OnCheckImageListener mOnCheckImageListener) {
        this.context = context;
        _couponDataBeanList=couponDataBeanList;
        if (context != null) {
            layoutInflater=LayoutInflater.from(context);
        }
        this.mOnCheckImageListener = mOnCheckImageListener;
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

    /**
     * View.setBackground, used below, was added in API 16, hence the Jelly Bean requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder ;

        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_electriccard, viewGroup, false);
            viewHolder = new ViewHolder(view) ;
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag() ;
        }
        viewHolder.tv_cardname.setText(""+_couponDataBeanList.get(position).getVirtualCardConfigDto().getName());
        // Balance is in hundredths, so 2550 displays as "25.50".
        String str_money =new DecimalFormat("0.00" ).format(Double.valueOf(""+_couponDataBeanList.get(position).getBalance())/100);

        viewHolder.tv_card_money.setText(""+str_money);

        viewHolder.tv_card_number.setText("No."+_couponDataBeanList.get(position).getNumber());

        viewHolder.tv_des.setText(""+_couponDataBeanList.get(position).getVirtualCardConfigDto().getDesc());

        viewHolder.tv_end_time.setText("有效期至:"+timeToString(_couponDataBeanList.get(position).getEndTime()));

        // All station names are joined into one text; an empty list clears the recycled view's
        // old text.
        StringBuilder sites = new StringBuilder();
        // getStationList must be non-null; with stations A and B the text becomes "A、B".
        for (JsonElecticCard.MapDataBean.VirtualCardEffectiveBean.VirtualCardConfigDtoBean.StationListBean mon : _couponDataBeanList.get(position).getVirtualCardConfigDto().getStationList()) {
            if (sites.length() > 0) {
                sites.append("、");
            }
            sites.append(mon.getName());
        }
        viewHolder.tv_Applicable_site.setText(sites.toString());


        // Both branches set the background and tick, because a recycled row may still show the
        // previous card's state.
        if (_couponDataBeanList.get(position).isChecked) {//如果选中
            viewHolder.ll_card_Details.setBackground(context.getResources().getDrawable(R.mipmap.bg_sel));

            viewHolder.iv_ture.setVisibility(View.VISIBLE);
        } else {//没选中
            viewHolder.ll_card_Details.setBackground(context.getResources().getDrawable(R.mipmap.bg_nor));

            viewHolder.iv_ture.setVisibility(View.GONE);
        }

        // The details panel is also set in both branches, for the same recycling reason.
        if (_couponDataBeanList.get(position).isChecked_details) {//如果选中
                        viewHolder.scrollView.setVisibility(View.VISIBLE);
        } else {//没选中
                        viewHolder.scrollView.setVisibility(View.GONE);
        }






        // The listener runs first and sees the flags as they were before this tap. Then every
        // card's two flags are cleared and only the tapped card's are set. notifyDataSetChanged
        // rebinds the visible rows so the old highlight disappears. Tapping the already selected
        // card leaves it selected.
        viewHolder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnCheckImageListener.onCheckListener(position, _couponDataBeanList);

                for (JsonElecticCard.MapDataBean.VirtualCardEffectiveBean mon : _couponDataBeanList) {
                    mon.isChecked_details = false ;
                    mon.isChecked = false ;
                }
                _couponDataBeanList.get(position).isChecked_details = true ;
                _couponDataBeanList.get(position).isChecked = true ;

                notifyDataSetChanged();
            }
        });


        return view;
    }

    /**
     * Turns epoch milliseconds into yyyy-MM-dd HH:mm:ss in the default time zone; for example, 0
     * gives 1970-01-01 00:00:00 when that zone is UTC.
     */
    public static String timeToString(long TimeStr){
        String results = "";
        SimpleDateFormat simpleDateFormat = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        results = simpleDateFormat.format(new Date(TimeStr));
        return results;
    }


    /**
     * Holds row views found once at inflation: ll_details is the tap target, ll_card_Details takes
     * the background and scrollView is the details panel.
     */
    public class ViewHolder{
        private LinearLayout ll_details;
        private LinearLayout ll_card_Details ;
        private ScrollView scrollView;
        private ImageView iv_ture;
        private TextView tv_cardname;
        private TextView tv_card_money;
        private TextView tv_card_number;
        private TextView tv_des;
        private TextView tv_Applicable_site;
        private TextView tv_end_time;

        public ViewHolder(View  itemView) {
            ll_card_Details = itemView.findViewById(R.id.ll_card_Details);
            iv_ture = itemView.findViewById(R.id.iv_ture);
            ll_details=itemView.findViewById(R.id.ll_details);
            scrollView=itemView.findViewById(R.id.scrollView);
            tv_cardname = itemView.findViewById(R.id.tv_cardname);
            tv_card_money=itemView.findViewById(R.id.tv_card_money);
            tv_card_number=itemView.findViewById(R.id.tv_card_number);
            tv_Applicable_site=itemView.findViewById(R.id.tv_Applicable_site);
            tv_des=itemView.findViewById(R.id.tv_des);
            tv_end_time=itemView.findViewById(R.id.tv_end_time);
        }
    }

    // 暴露给外部的的回调
    public interface OnCheckImageListener {
        /**
         * Receives the tapped position and the adapter's own list, whose flags the adapter changes
         * right after this call returns.
         */
        void onCheckListener(int position, List<JsonElecticCard.MapDataBean.VirtualCardEffectiveBean> _couponDataBeanList);
    }
    // 暴露给外部的的回调
    public OnCheckImageListener mOnCheckImageListener;
}
