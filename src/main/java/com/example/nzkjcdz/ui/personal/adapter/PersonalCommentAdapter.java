/*
 * ListView adapter for the user's comments: each row shows the text, the time, the like count and
 * the reply count. The list is held by reference and must not be null.
 */
package com.example.nzkjcdz.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.personal.bean.JsonPersonalComment;

import java.util.List;

/**
 * 我的评论: 评论内容、时间、点赞和回复数
 */
public class PersonalCommentAdapter extends BaseAdapter {

    private List<JsonPersonalComment.DataBean.RecordsBean> _list;
    private LayoutInflater inflater;

    public PersonalCommentAdapter(Context context, List<JsonPersonalComment.DataBean.RecordsBean> list) {
        this._list = list;
        inflater = LayoutInflater.from(context);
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
        // A recycled row is reused, and all four fields are rewritten below for the current item.
        if (view == null) {
            view = inflater.inflate(R.layout.item_personal_comment, viewGroup, false);
        }
        JsonPersonalComment.DataBean.RecordsBean bean = _list.get(i);
        ((TextView) view.findViewById(R.id.tv_content)).setText(bean.content == null ? "" : bean.content);
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.createTime == null ? "" : bean.createTime);
        ((TextView) view.findViewById(R.id.tv_like)).setText(String.valueOf(bean.likes));
        ((TextView) view.findViewById(R.id.tv_comment)).setText(String.valueOf(bean.reply));
        return view;
    }
}
