/*
 * Fills a photo grid in which each item is an image address string, loaded into the iv_photo view
 * of the given item layout. The BGA base class inflates item views and calls fillData for each
 * position; PersonalDynamicsAdapter creates one of these per row and supplies the addresses
 * through setData.
 */
package com.example.nzkjcdz.ui.personal.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PersonalPhotoAdapter extends BGAAdapterViewAdapter<String> {
    public PersonalPhotoAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        ImageLoader.getInstance().displayImage(model, imageView, ImageLoadUtils.getSiteListItemIcon());
    }

}
