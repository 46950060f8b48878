/*
 * Binds news records to list rows on top of the BGA adapter base class. The constructor hands the
 * row layout to the base class. For each row, fillData writes the record's content and update time
 * into two text views and passes the image URL to the Universal Image Loader singleton with
 * rounded-corner display options.
 */
package com.example.nzkjcdz.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.activity.bean.JsonNews;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class InformationAdapter extends BGAAdapterViewAdapter<JsonNews.DataBean.RecordsBean> {
    private Context mContext;

    public InformationAdapter(Context context, int layoutId) {
        super(context,layoutId);
        mContext=context;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper) {
        super.setItemChildListener(helper);
    }

    /**
     * Appending "" turns a null content or updateTime into the text "null" instead of passing null
     * to setText. displayImage loads asynchronously, so the icon shows its picture after the row
     * has already been drawn.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JsonNews.DataBean.RecordsBean model) {
        TextView textViewTitle=helper.getTextView(R.id.tv_title);
        TextView textViewtime=helper.getTextView(R.id.tv_publishTime) ;
        ImageView ivIcon=helper.getImageView(R.id.iv_icon);

        textViewTitle.setText(model.content+"");
        textViewtime.setText(model.updateTime+"");
        ImageLoader.getInstance().displayImage(model.image,ivIcon,ImageLoadUtils.getRoundFillet());
    }

}
