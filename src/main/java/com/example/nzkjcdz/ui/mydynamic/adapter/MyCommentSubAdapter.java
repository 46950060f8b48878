/*
 * Binds each reply of a comment to one list row as a single styled line: the reply author's name
 * in a fixed font color, then a colon and the reply text, all passed through Html.fromHtml.
 */
package com.example.nzkjcdz.ui.mydynamic.adapter;

import android.content.Context;
import android.text.Html;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.mydynamic.bean.MyCommentInfo;

public class MyCommentSubAdapter extends BGAAdapterViewAdapter<MyCommentInfo.Comments.ReplyList> {

    public MyCommentSubAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, MyCommentInfo.Comments.ReplyList model) {

        String reply = model.content;
        // When memberName is null a fixed fallback name is shown instead. For example, a null name
        // with content "ok" renders as the fallback name followed by ": ok".
        viewHolderHelper.setText(R.id.tv_sub_comment, Html.fromHtml("<span><font color=\"#02B541\">"+(model.memberName==null?"匿名":model.memberName)+"</span>"+": "+reply));

    }

}
