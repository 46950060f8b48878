/*
 * Binds community posts to RecyclerView rows through BGARecyclerViewAdapter. Each row shows the
 * author, time, text, like and reply counts, the like state, an avatar, a nested grid of topic
 * names and a nested grid of photos. Taps on seven child views are registered with the base
 * adapter's item-child click mechanism, so they are handled by whatever item-child listener is set
 * on this adapter. Photo taps are handled here: without a login token they open the login screen,
 * and otherwise they open the post's comment screen. Each branch resets whatever it does not set,
 * because rows are recycled.
 */
package com.example.nzkjcdz.ui.community.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.community.activity.CommentActivity;
import com.example.nzkjcdz.ui.community.bean.CommunityInfo;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.personal.adapter.PersonalPhotoAdapter;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommunityAdapter extends BGARecyclerViewAdapter<CommunityInfo.DataBean.RecordsBean> {

    /**
     * itemLayoutId is the row layout, and it must contain every id looked up in
     * setItemChildListener and fillData.
     */
    public CommunityAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.iv_comment);
        helper.setItemChildClickListener(R.id.iv_likeSum);
        helper.setItemChildClickListener(R.id.ll_likeSum);
        helper.setItemChildClickListener(R.id.iv_imageView);
        helper.setItemChildClickListener(R.id.iv_head);
        helper.setItemChildClickListener(R.id.ll_comment);
        helper.setItemChildClickListener(R.id.ll_main_comment);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final CommunityInfo.DataBean.RecordsBean model) {
        helper.setText(R.id.tv_name, "" + model.authorName);
        helper.setText(R.id.tv_time, model.createTime);
        helper.setText(R.id.tv_comment_content, model.content);
        // The counts are numbers, so the "" prefix turns them into text. createTime and content
        // are already set as given.
        helper.setText(R.id.tv_likeSum, "" + model.likes);
        helper.setText(R.id.tv_replyCount, "" + model.comment);

        final GridView gridView = helper.getView(R.id.gv_topicTypeName);
        // When there are no topics the grid's adapter is cleared, since a recycled row may still
        // hold an earlier post's topics.
        if (model.topicNames == null || model.topicNames.size() == 0){
            gridView.setAdapter(null);
        }else {
            // Each bind builds a fresh topic adapter, so rows never share a topic list.
            CommunitySubAdapter adapter = new CommunitySubAdapter(App.getInstance(), R.layout.item_sub_comment);
            gridView.setAdapter(adapter);
            adapter.setData(model.topicNames);
        }


        ImageView iv_likeSum = helper.getView(R.id.iv_likeSum);
        TextView tv_likeSum = helper.getTextView(R.id.tv_likeSum);
        // Each branch sets both the icon and the colour, so a recycled row does not keep another
        // post's like state.
        if (model.isMyLikes) {
            iv_likeSum.setImageResource(R.mipmap.community_sel_three);
            tv_likeSum.setTextColor(Color.parseColor("#FF8A5B"));
        } else {
            iv_likeSum.setImageResource(R.mipmap.community_up_three);
            tv_likeSum.setTextColor(Color.parseColor("#9699A6"));
        }

        ImageView iv_comment = helper.getView(R.id.iv_comment);
        TextView tv_replyCount = helper.getTextView(R.id.tv_replyCount);
        // The comment icon and count colour are fixed and are reapplied on every bind.
        iv_comment.setImageResource(R.mipmap.msg_un);
        tv_replyCount.setTextColor(Color.parseColor("#9699A6"));

        ImageView iv_head = helper.getView(R.id.iv_head);
        String avatar = model.avatar;
        // With an empty avatar the default avatar is shown, so a recycled row does not keep the earlier one.
        if (!TextUtils.isEmpty(avatar)){
            // The avatar loads asynchronously with round display options. Cancelling in the other
            // branch stops a late image from an earlier post landing on this row.
            ImageLoader.getInstance().displayImage(avatar, iv_head, ImageLoadUtils.getRoundnessOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(iv_head);
            iv_head.setImageResource(R.mipmap.me_image);
        }

        final List<String> images =model.images;
        // The same recycling rule applies: posts without images clear the photo grid and its
        // click listener.
        NoScrollGridView gv_photo = helper.getView(R.id.gv_photo);
        // Checking model.images for null first guards images.size(), since both refer to the same
        // list.
        if (model.images == null || images.size() == 0) {
            gv_photo.setAdapter(null);
            gv_photo.setOnItemClickListener(null);
        } else {
            PersonalPhotoAdapter adapter = new PersonalPhotoAdapter(App.getInstance(), R.layout.item_personal_photo);
            gv_photo.setAdapter(adapter);
            adapter.setData(images);
            adapter.notifyDataSetChanged();
            gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A null token is treated as not logged in, so the tap opens the login screen
                    // instead of comments.
                    if(App.getInstance().getToken() == null){
                        // The start uses an application context, so it needs a new task.
                        App.getContext().startActivity(new Intent(App.getInstance(), LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    } else {
                        Intent intent = new Intent(App.getContext(), CommentActivity.class);
                        // The post id is passed as a string extra under the key "topic".
                        intent.putExtra("topic",""+model.id);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getContext().startActivity(intent);
                    }
                }
            });
        }


    }
}
