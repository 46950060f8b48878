/*
 * Fills each cell of the topic grid with one topic name. A null name shows as the text "null"
 * because of the "" prefix.
 */
package com.example.nzkjcdz.ui.community.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;

public class CommunitySubAdapter extends BGAAdapterViewAdapter<String> {

    public CommunitySubAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.tv_sub_comment, ""+model);
    }
}
