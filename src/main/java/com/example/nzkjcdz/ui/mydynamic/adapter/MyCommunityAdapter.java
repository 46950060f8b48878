/*
 * Fills each RecyclerView row for one community post with its name, time, text, like count and
 * reply count, an inline list of replies, an optional preview image and an avatar. Each bind
 * creates a new MyCommunitySubAdapter for that row's replies. Taps on the preview image go to
 * whatever item-child click listener is set on this adapter, along with the row position.
 */
package com.example.nzkjcdz.ui.mydynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.mydynamic.bean.MyCommunityInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MyCommunityAdapter extends BGARecyclerViewAdapter<MyCommunityInfo.CommentsNew> {
    public MyCommunityAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper holder, int viewType) {
        // Marks iv_imageView as a clickable child so its taps reach the adapter's item-child click
        // listener.
        holder.setItemChildClickListener(R.id.iv_imageView);
    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, MyCommunityInfo.CommentsNew model) {
        // Every row shows the same name, read from App's person info rather than from the model.
        holder.setText(R.id.tv_name, App.getInstance().getPersonInfoTwo().data.name);
        holder.setText(R.id.tv_time, model.time);
        holder.setText(R.id.tv_comment_content, model.content);
        holder.setText(R.id.tv_likeSum, model.likeSum);
        // The reply count is the size of replys, or 0 when it is null, turned into a string before
        // it is set as text.
        holder.setText(R.id.tv_replyCount, (model.replys == null ? 0 : model.replys.size())+"");
        holder.setVisibility(R.id.tv_topicTypeName, View.GONE);
        ListView listView = holder.getView(R.id.listView);
        // When replys is null the adapter is cleared, so a recycled row's ListView shows no
        // replies from the previous item.
        if (model.replys != null){
            MyCommunitySubAdapter myCommentSubAdapter = new MyCommunitySubAdapter(App.getInstance(), R.layout.item_sub_comment);
            listView.setAdapter(myCommentSubAdapter);
            myCommentSubAdapter.setData(model.replys);
        }else{
            listView.setAdapter(null);
        }
        ImageView imageView = holder.getView(R.id.iv_imageView);
        ArrayList<String> photosLst = model.photosLst;
        if (photosLst != null && photosLst.size()>0){
            String url = "http://"+RequestURL.URL+photosLst.get(0);
            ImageLoader.getInstance().displayImage(url,imageView,ImageLoadUtils.getNormalOptions(R.mipmap.service_imag));
            imageView.setVisibility(View.VISIBLE);
        }else{
            // With no photos the view is hidden, so a recycled row does not show a previous item's
            // picture.
            imageView.setVisibility(View.GONE);
        }
        ImageView imageView1 = holder.getView(R.id.iv_head);
        // The avatar URL is built the same way from iconUrl and is loaded with the round display
        // options.
        String url = "http://"+RequestURL.URL+model.iconUrl;
        ImageLoader.getInstance().displayImage(url,imageView1,ImageLoadUtils.getRoundnessOptions());
    }
}
