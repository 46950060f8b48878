/*
 * Builds Universal Image Loader display options. Every public factory starts from the same private
 * builder. So all of them share one image for loading, empty address and failure, plus memory and
 * disk caching. They differ only in the displayer that shapes the bitmap. A new options object is
 * built on each call.
 */
package com.example.nzkjcdz.utils;

import android.graphics.Bitmap;

import com.example.nzkjcdz.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * UniversalImageLoader 的显示选项: 加载中、地址为空和失败时显示默认图
 */
public class ImageLoadUtils {

    private static DisplayImageOptions.Builder builder(int defaultRes) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    public static DisplayImageOptions getNormalOptions(int defaultRes) {
        return builder(defaultRes).build();
    }

    /**
     * 圆形图片(头像等)
     */
    public static DisplayImageOptions getRoundnessOptions() {
        return getRoundnessOptions(R.mipmap.tacit);
    }

    public static DisplayImageOptions getRoundnessOptions(int defaultRes) {
        // Clips the bitmap to a circle.
        return builder(defaultRes).displayer(new CircleBitmapDisplayer()).build();
    }

    /**
     * 圆角图片
     */
    public static DisplayImageOptions getRoundFillet() {
        // Rounds the corners with radius 10; getSiteListItemIcon builds the same options.
        return builder(R.mipmap.tacit).displayer(new RoundedBitmapDisplayer(10)).build();
    }

    public static DisplayImageOptions getBannerRoundFillet() {
        // Uses a larger corner radius of 20.
        return builder(R.mipmap.tacit).displayer(new RoundedBitmapDisplayer(20)).build();
    }

    public static DisplayImageOptions getSiteDeailsIcon() {
        // Plain options with no reshaping of the bitmap.
        return builder(R.mipmap.tacit).build();
    }

    public static DisplayImageOptions getSiteListItemIcon() {
        return builder(R.mipmap.tacit).displayer(new RoundedBitmapDisplayer(10)).build();
    }
}
