/*
 * ListView adapter for the dynamics the user has liked. Each row shows the author, text, time and
 * a photo grid. The list is held by reference, so changes to it appear after notifyDataSetChanged,
 * and it must not be null because getCount reads its size.
 */
package com.example.nzkjcdz.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.ui.personal.bean.JsonLike;

import java.util.List;

/**
 * 我点过赞的动态: 作者、内容、时间、图片
 */
public class LikeAdapter extends BaseAdapter {

    private List<JsonLike.DataBean.RecordsBean> _list;
    private LayoutInflater inflater;

    public LikeAdapter(Context context, List<JsonLike.DataBean.RecordsBean> list) {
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
        // Recycled row views are reused, and every text field is rewritten below, so no stale
        // values remain.
        if (view == null) {
            view = inflater.inflate(R.layout.item_like, viewGroup, false);
        }
        JsonLike.DataBean.RecordsBean bean = _list.get(i);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.authorName == null ? "" : bean.authorName);
        ((TextView) view.findViewById(R.id.tv_content)).setText(bean.content == null ? "" : bean.content);
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.createTime == null ? "" : bean.createTime);
        GridView gv_photo = (GridView) view.findViewById(R.id.gv_photo);
        // A new photo adapter is built on every getView, so a recycled row never shows the
        // previous item's images. It uses the application context, not the one passed to this
        // adapter.
        PersonalPhotoAdapter photoAdapter = new PersonalPhotoAdapter(App.getInstance(), R.layout.item_personal_photo);
        gv_photo.setAdapter(photoAdapter);
        photoAdapter.setData(bean.images);
        return view;
    }
}
