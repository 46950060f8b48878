/*
 * Binds each reply of a community post to one list row: the author's name in a fixed font color, a
 * colon, then the reply text, rendered through Html.fromHtml.
 */
package com.example.nzkjcdz.ui.mydynamic.adapter;

import android.content.Context;
import android.text.Html;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.mydynamic.bean.MyCommunityInfo;

public class MyCommunitySubAdapter extends BGAAdapterViewAdapter<MyCommunityInfo.CommentsNew.Replys> {
    public MyCommunitySubAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, MyCommunityInfo.CommentsNew.Replys model) {
        String reply = model.content;
        // A null memberName is replaced by a fixed fallback name. The content is concatenated into
        // the HTML string as it is.
        viewHolderHelper.setText(R.id.tv_sub_comment, Html.fromHtml("<span><font color=\"#02B541\">"+(model.memberName==null?"匿名":model.memberName)+"</span>"+": "+reply));

    }
}
