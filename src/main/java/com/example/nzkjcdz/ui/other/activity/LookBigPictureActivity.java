/*
 * Full screen image viewer. It reads a URL list and a start index from the intent, shows one
 * ImageView per URL in a ViewPager, and keeps a "current/total" label updated as pages change. Any
 * click on an image reaches onClick, which closes the screen.
 */
package com.example.nzkjcdz.ui.other.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 看大图: intent 带图片地址 image_urls 和先显示的一张 image_index, 左右滑动翻看, 点图片关闭
 */
public class LookBigPictureActivity extends BaseActivity {

    private ViewPager vp_picture;
    private TextView tv_index;
    /**
     * Never null after initData: a missing extra becomes an empty list, which the adapter and
     * label both handle.
     */
    private ArrayList<String> urls;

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
        urls = getIntent().getStringArrayListExtra("image_urls");
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("image_index", 0);
        vp_picture = (ViewPager) findViewById(R.id.vp_picture);
        tv_index = (TextView) findViewById(R.id.tv_index);
        vp_picture.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made for each page and removed in destroyItem, so the pager
                // keeps only the pages it currently holds.
                ImageView imageView = new ImageView(LookBigPictureActivity.this);
                ImageLoader.getInstance().displayImage(urls.get(position), imageView, ImageLoadUtils.getSiteDeailsIcon());
                // The activity itself is the click listener, and its onClick always finishes, so
                // tapping any image closes the viewer.
                imageView.setOnClickListener(LookBigPictureActivity.this);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_picture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero based; the label adds 1, so the first of three pages shows
                // "1/3".
                tv_index.setText((position + 1) + "/" + urls.size());
            }
        });
        //只有一张时序号越界, 显示最后一张
        int current = Math.max(0, Math.min(index, urls.size() - 1));
        vp_picture.setCurrentItem(current);
        // Set here directly because staying on page 0 fires no page change, so the listener would
        // leave the label blank. An empty list shows "".
        tv_index.setText(urls.isEmpty() ? "" : (current + 1) + "/" + urls.size());
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
