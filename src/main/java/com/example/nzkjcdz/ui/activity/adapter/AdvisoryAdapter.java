/*
 * Renders a list of JsondynamicsActivityModel.DataBean items as rows. Each row is one inflated
 * item_advertise_list_view, and its child views are cached in a ViewHolder stored as the row's
 * tag. The adapter keeps the caller's list reference rather than copying it, so the caller changes
 * that list and then calls notifyDataSetChanged to redraw. A row shows the item's name, its
 * content, the first ten characters of its publish time and a rounded image loaded through
 * ImageLoader, plus a coloured label chosen from typeEnum.
 */
package com.example.nzkjcdz.ui.activity.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.bean.JsondynamicsActivityModel;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AdvisoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, and getCount, getItem and getView all read this same list, so it must be
     * non-null.
     */
    private List<JsondynamicsActivityModel.DataBean> _dataListBeanList;
    private LayoutInflater layoutInflater;

    public AdvisoryAdapter(Context context, List<JsondynamicsActivityModel.DataBean> communityCarLists) {
        this.context = context;
        this._dataListBeanList = communityCarLists;
        // With a null context the inflater stays null, and the first inflate in getView would
        // fail.
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return _dataListBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return _dataListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay tied to an item when the list
        // changes.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new row is inflated and its
        // views are cached; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_advertise_list_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Prefixing with an empty string turns a null field into the text "null" instead of
        // throwing.
        holder.tv_title.setText("" + _dataListBeanList.get(position).name);
        holder.tv_content.setText("" + _dataListBeanList.get(position).content);
        // Needs at least ten characters. A 19-character time string shows its first 10, while a
        // shorter value throws StringIndexOutOfBoundsException, and a null publishTime becomes
        // "null" (four characters) and throws too.
        String substring = ("" + _dataListBeanList.get(position).publishTime).substring(0, 10);
        holder.tv_time.setText("" + substring);
        ImageLoader.getInstance().displayImage(_dataListBeanList.get(position).imageUrl,
                holder.iv_advisory, ImageLoadUtils.getRoundFillet());

        // Compares typeEnum against the known codes in turn. A null typeEnum throws, and a code
        // matching none of them leaves the label's text and background unchanged.
        if (_dataListBeanList.get(position).typeEnum.equals("GuangGao")) {
            holder.tv_show_type.setText("广告");
            holder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_gg));
        } else if (_dataListBeanList.get(position).typeEnum.equals("XinWen")) {
            holder.tv_show_type.setText("新闻");
            holder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_xw));
        } else if (_dataListBeanList.get(position).typeEnum.equals("TanChuangGuangGao")) {
            holder.tv_show_type.setText("弹窗");
            holder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_fillet));
        } else if (_dataListBeanList.get(position).typeEnum.equals("HengFu")) {
            holder.tv_show_type.setText("横幅");
            holder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_hf));
        } else if (_dataListBeanList.get(position).typeEnum.equals("MaiZhuChe")) {
            holder.tv_show_type.setText("买租车");
            holder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_mzc));
        } else if (_dataListBeanList.get(position).typeEnum.equals("HeZuoZiXun")) {
            holder.tv_show_type.setText("合作");
            holder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_hz));
        } else if (_dataListBeanList.get(position).typeEnum.equals("GouMaiCheXian")) {
            holder.tv_show_type.setText("车险");
            holder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_cx));
        } else if (_dataListBeanList.get(position).typeEnum.equals("GzhTiaoZhuan")) {
            holder.tv_show_type.setText("跳转");
            // Uses the same tv_cx background as the GouMaiCheXian case.
            holder.tv_show_type.setBackground(context.getResources().getDrawable(R.drawable.tv_cx));
        }
        return convertView;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated, so later binds skip
     * findViewById.
     */
    public class ViewHolder {
        private TextView tv_title, tv_time, tv_content, tv_show_type;
        private ImageView iv_advisory;

        public ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_show_type = (TextView) view.findViewById(R.id.tv_show_type);
            iv_advisory = (ImageView) view.findViewById(R.id.iv_advisory);
        }
    }

}
