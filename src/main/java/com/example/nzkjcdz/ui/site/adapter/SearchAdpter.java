/*
 * Fills search-result rows in a RecyclerView with a name and a distance. The distance is wrapped
 * in an HTML fragment with "km" appended and rendered through Html.fromHtml, so it always shows in
 * the same green colour.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.fragment.JsonSesarch;

public class SearchAdpter extends BGARecyclerViewAdapter<JsonSesarch.DataBean.ByNameBean> {


    public SearchAdpter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JsonSesarch.DataBean.ByNameBean model) {
        TextView textViewById = (TextView) helper.getView(R.id.tv_name);
        TextView textView = helper.getTextView(R.id.tv_distance);
        // The view is forced visible on every bind, so the distance shows even if the row layout
        // starts with tv_distance hidden.
        textView.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_name, model.getName());
        // The distance value is inserted unescaped into the markup, so a distance of 1.5 renders
        // as green "1.5km".
        String s = "<span><font color=\"#41CE85\">" + model.getDistance() + "km</span>";
        textView.setText(Html.fromHtml(s));
    }


}
