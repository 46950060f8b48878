/*
 * RecyclerView adapter for the user's own comments. Each row shows time, text, like count and up
 * to three image slots. The image slots report clicks through the item child click listener, so
 * the host can open a large picture.
 */
package com.example.nzkjcdz.ui.mydynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.mydynamic.bean.MyCommentInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * 我的评论列表: 时间、内容、点赞数, 最多三张图片(点开看大图)
 */
public class MyCommentAdpter extends BGARecyclerViewAdapter<MyCommentInfo.Comments> {

    /**
     * The three image slot ids in display order; photos beyond the third are never shown.
     */
    private static final int[] PHOTOS = {R.id.iv_comment_pto1, R.id.iv_comment_pto2, R.id.iv_comment_pto3};

    public MyCommentAdpter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Clicks are registered once for each slot when the holder is created; fillData only
        // changes visibility.
        for (int id : PHOTOS) {
            helper.setItemChildClickListener(id);
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyCommentInfo.Comments model) {
        // Null text fields show as empty, and a null like count shows as "0", so views from a
        // recycled row never keep old text.
        helper.setText(R.id.tv_time, model.time == null ? "" : model.time);
        helper.setText(R.id.tv_comment_content, model.content == null ? "" : model.content);
        helper.setText(R.id.tv_like, model.likeSum == null ? "0" : model.likeSum);
        List<String> photos = model.photosLst;
        for (int i = 0; i < PHOTOS.length; i++) {
            ImageView imageView = helper.getView(PHOTOS[i]);
            // Each slot is either filled or hidden, which also resets slots left from a recycled
            // row. For example, with 2 photos slots 0 and 1 load images and slot 2 becomes GONE;
            // with a null list all three are GONE.
            if (photos != null && i < photos.size()) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(photos.get(i), imageView, ImageLoadUtils.getSiteListItemIcon());
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
