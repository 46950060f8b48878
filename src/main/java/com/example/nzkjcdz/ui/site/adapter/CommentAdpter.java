package com.example.nzkjcdz.ui.site.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.site.bean.CommentInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 站点评论的行: avatar, name, time, text, up to three photos, likes and the replies under it.
 * Avatar, photos, like and reply are item-child clicks handled by CommentFragment.
 */
public class CommentAdpter extends BGARecyclerViewAdapter<CommentInfo.Comments> {

    /**
     * Slot ids in display order: photo i of a comment goes to PHOTOS[i], so at most three photos
     * are shown and any after index 2 are ignored.
     */
    private static final int[] PHOTOS = {R.id.iv_comment_pto1, R.id.iv_comment_pto2, R.id.iv_comment_pto3};

    public CommentAdpter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Keeps the base class registrations, then adds the child views whose clicks the list's
        // item-child listener receives.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.iv_comment);
        helper.setItemChildClickListener(R.id.tv_comment);
        helper.setItemChildClickListener(R.id.iv_head);
        helper.setItemChildClickListener(R.id.iv_comment_pto1);
        helper.setItemChildClickListener(R.id.iv_comment_pto2);
        helper.setItemChildClickListener(R.id.iv_comment_pto3);
        helper.setItemChildClickListener(R.id.ll_likeSum);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommentInfo.Comments model) {
        helper.setText(R.id.tv_name, model.memberName == null ? "" : model.memberName);
        helper.setText(R.id.tv_time, model.createTime == null ? "" : model.createTime);
        helper.setText(R.id.tv_content, model.content == null ? "" : model.content);
        helper.setText(R.id.tv_likeSum, String.valueOf(model.praisenum));
        helper.getView(R.id.iv_like).setSelected(model.ispraise);
        // An empty or null iconUrl skips the load call.
        if (!TextUtils.isEmpty(model.iconUrl)) {
            ImageLoader.getInstance().displayImage("http://" + RequestURL.URL + model.iconUrl,
                    (ImageView) helper.getView(R.id.iv_head), ImageLoadUtils.getRoundnessOptions());
        }
        // A null photos list counts as zero, which hides all three slots. For example, with 2
        // photos slots 1 and 2 become visible and load, and slot 3 is set to GONE.
        int photos = model.photos == null ? 0 : model.photos.size();
        for (int i = 0; i < PHOTOS.length; i++) {
            ImageView photo = helper.getView(PHOTOS[i]);
            if (i < photos) {
                photo.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage("http://" + RequestURL.URL + model.photos.get(i), photo,
                        ImageLoadUtils.getSiteListItemIcon());
            } else {
                photo.setVisibility(View.GONE);
            }
        }
        LinearLayout replies = helper.getView(R.id.ll_reply);
        // Emptied first, because a recycled row still holds the reply views of the comment it
        // showed before.
        replies.removeAllViews();
        if (model.replyList != null) {
            for (CommentInfo.Comments.ReplyList reply : model.replyList) {
                TextView line = new TextView(mContext);
                line.setText(reply.memberName + ": " + reply.content);
                replies.addView(line);
            }
        }
        // Hidden whenever no reply line was added, which covers both a null and an empty
        // replyList.
        replies.setVisibility(replies.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
