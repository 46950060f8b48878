package com.example.nzkjcdz.ui.other.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 看大图: image_urls 中第 image_index 张, 点一下关闭
 */
public class LookBigPictureActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_big_picture;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_picture);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
        int index = getIntent().getIntExtra("image_index", 0);
        if (urls != null && index >= 0 && index < urls.size()) {
            ImageLoader.getInstance().displayImage(urls.get(index), imageView, ImageLoadUtils.getSiteListItemIcon());
        }
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
