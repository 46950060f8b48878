/*
 * Stand-in for Banner 1.x (com.youth.banner): the app's way of putting one banner image
 * (a path, URL or resource given to Banner.setImages) into the page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
