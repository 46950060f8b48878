/*
 * Turns station beans into rows of item_applicablesite that show name, street, a remote image and
 * a tappable distance label. getView recycles rows through a ViewHolder kept in the view tag. The
 * label's listener combines the app's current location from App with the row's coordinates to
 * launch GPSNaviActivity. The list is kept as passed, not copied.
 */
package com.example.nzkjcdz.ui.couponcode.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.couponcode.json.JsonCardDetails;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ApplicableSiteAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context ;
    private List<JsonCardDetails.MapDataBean.StationsBean> _stationsBeans;

    /**
     * The inflater exists only for a non-null context, and getView needs it for new rows; getCount
     * needs a non-null list.
     */
    public ApplicableSiteAdapter(Context context, List<JsonCardDetails.MapDataBean.StationsBean> stationsBeans) {
        this.context = context;
        _stationsBeans=stationsBeans;

        if (context != null) {
            layoutInflater=LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return _stationsBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return _stationsBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null ;
        // A recycled row reuses its holder, so every field set below overwrites the previous
        // station's data.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_applicablesite, viewGroup, false);
            viewHolder = new ViewHolder(view) ;
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag() ;
        }
        viewHolder.tv_site_name.setText(""+_stationsBeans.get(position).getName());
        viewHolder.tv_address.setText("地址:"+_stationsBeans.get(position).getStreet());

        if (_stationsBeans.get(position).getImagePath().contains("http://")) {
            String url = _stationsBeans.get(position).getImagePath();
            ImageLoader.getInstance().displayImage(url, viewHolder.iv_site, ImageLoadUtils.getSiteListItemIcon());
        } else {
            String url = "http://" + RequestURL.URL+_stationsBeans.get(position).getImagePath();
            ImageLoader.getInstance().displayImage(url, viewHolder.iv_site, ImageLoadUtils.getSiteListItemIcon());
        }




        // Coordinates arrive as strings and are parsed with Double.valueOf, which throws for null
        // or non-numeric text.
        String _longitude = _stationsBeans.get(position).getLongitude();
        String _latitude = _stationsBeans.get(position).getLatitude() ;

        // Html.fromHtml colours the label white, with only the Utils.getDistance value in yellow.
        String distance = "<span><font color=\"#FFFFFF\">导航(距离</span><span><font color=\"#FFFC00\">"
                + Utils.getDistance(new LatLng(Double.valueOf(_latitude), Double.valueOf(_longitude))) + "</span><span><font color=\"#FFFFFF\"> km)</span>";
        viewHolder.tv_distance.setText(Html.fromHtml(distance));

        // The listener is attached again on each bind so position refers to the row now shown.
        viewHolder.tv_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If whereLocation is null, start.getLatitude() throws; that and any parse error
                // go to the catch, which shows a toast instead of navigating.
                NaviLatLng start = App.getInstance().whereLocation;
                try {
                    Intent aty = new Intent(App.getInstance(), GPSNaviActivity.class);
                    aty.putExtra("startLa",start.getLatitude());
                    aty.putExtra("startLo", start.getLongitude());
                    aty.putExtra("endLa", Double.valueOf(_stationsBeans.get(position).getLatitude()));
                    aty.putExtra("endLo", Double.valueOf(_stationsBeans.get(position).getLongitude()));
                    context.startActivity(aty);
                } catch (Exception e) {
                    Toast.makeText(context, "当前位置的数据为空，请稍后再试...", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });





        return view;
    }

    public class ViewHolder{
        private ImageView iv_site;
        private TextView tv_site_name;
        private TextView tv_distance;
        private TextView tv_address;

        public ViewHolder(View  itemView) {
            tv_site_name = itemView.findViewById(R.id.tv_site_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_address=itemView.findViewById(R.id.tv_address);
            iv_site=itemView.findViewById(R.id.iv_site);
        }
    }
}
