/*
 * Binds the user's own posts from JsonPersonal records to list rows, showing the text, topic tags,
 * photos, day and month of creation, and a review status badge. On each bind a row gets fresh
 * nested grid adapters: a CommunitySubAdapter for topic names and a PersonalPhotoAdapter for image
 * addresses, both built on the App instance context. Rows are recycled through a ViewHolder kept
 * in the view tag, so the topic, photo and status parts are set for both their filled and their
 * empty cases.
 */
package com.example.nzkjcdz.ui.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.community.adapter.CommunitySubAdapter;
import com.example.nzkjcdz.ui.personal.bean.JsonPersonal;
import com.example.nzkjcdz.utils.Utils;

import java.util.List;

/**
 * @Description 类的描述 - 个人中心主动态
 */
public class PersonalDynamicsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; getCount reads its size directly, so it must not be null.
     */
    private List<JsonPersonal.DataBean.RecordsBean> _list;
    private LayoutInflater inflater;

    public PersonalDynamicsAdapter(Context context, List<JsonPersonal.DataBean.RecordsBean> list) {
        this.context = context;
        this._list = list;
        // Without a context the inflater stays null, and getView cannot inflate a new row.
        if(context != null){
            inflater = LayoutInflater.from(context);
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if(view == null){
            view = inflater.inflate(R.layout.item_personal_dynamics, viewGroup, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        }else {
            vh = (ViewHolder) view.getTag();
        }

        vh.tv_content.setText("" + _list.get(i).content);
        final List<String> topicNames = _list.get(i).topicNames;
        // Without topics the grid's adapter is cleared, so a recycled row shows no old topics.
        if(topicNames != null && topicNames.size() != 0){
            // A new adapter on each bind keeps a recycled row from sharing the topic data of the
            // row it showed before.
            final CommunitySubAdapter communityAdapter = new CommunitySubAdapter(App.getInstance(), R.layout.item_sub_comment);
            vh.gv_topicTypeName.setAdapter(communityAdapter);
            communityAdapter.setData(topicNames);
        }else {
            vh.gv_topicTypeName.setAdapter(null);
        }
        List<String> images = _list.get(i).images;
        // As with topics, an empty image list clears the previous row's photos.
        if(images != null && images.size() != 0){
            // One photo adapter per bind, filled with this post's image addresses.
            PersonalPhotoAdapter personalPhotoAdapte = new PersonalPhotoAdapter(App.getInstance(), R.layout.item_personal_photo);
            vh.gv_photo.setAdapter(personalPhotoAdapte);
            personalPhotoAdapte.setData(images);
            personalPhotoAdapte.notifyDataSetChanged();

        }else {
            vh.gv_photo.setAdapter(null);
        }
        // createTime must be at least ten characters, beginning with a hyphen-separated
        // year-month-day part; the second and third pieces become day/month, e.g. "YYYY-MM-DD"
        // shows "DD/MM月".
        String time = _list.get(i).createTime.substring(0,10);
        if(!TextUtils.isEmpty(time)){
            String[] split = time.split("\\-");
            Utils.out("xin的长度",""+time);
            String month = split[1];
            String day = split[2];
            vh.tv_time.setText(day + "/" + month + "月");
        }
        // Status 2 shows a blue pending-review badge and 3 a red review-failed badge; any other
        // value hides the badge.
        int status = _list.get(i).status;
        if(status == 2){
            vh.ll_statu.setVisibility(View.VISIBLE);
            vh.tv_statu.setText("待审核");
            vh.tv_statu.setTextColor(Color.parseColor("#5CA3E5"));
        }else if(status == 3){
            vh.ll_statu.setVisibility(View.VISIBLE);
            vh.tv_statu.setText("审核不通过");
            vh.tv_statu.setTextColor(Color.parseColor("#EE0000"));
        }else {
            vh.ll_statu.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Holds the child views of one inflated row, found once in the constructor.
     */
    public class ViewHolder {
        private GridView gv_topicTypeName;
        private GridView gv_photo;
        private TextView tv_time;
        private TextView tv_content;
        private LinearLayout ll_statu;
        private TextView tv_statu;

        public ViewHolder(View view){
            gv_topicTypeName = (GridView) view.findViewById(R.id.gv_topicTypeName);
            gv_photo = (GridView) view.findViewById(R.id.gv_photo);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            ll_statu = (LinearLayout) view.findViewById(R.id.ll_statu);
            tv_statu = (TextView) view.findViewById(R.id.tv_statu);

        }
    }
}
