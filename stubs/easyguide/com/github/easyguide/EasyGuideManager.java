/*
 * Stand-in for EasyGuide (com.github.easyguide), which no served registry has.
 * Shows the added layers one after another over the activity's content; a layer moves on when
 * its click listener calls ILayerController.goNext(), and after the last layer the guide ends.
 */
package com.github.easyguide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.github.easyguide.client.ILayerController;
import com.github.easyguide.layer.AbsGuideLayer;

import java.util.ArrayList;
import java.util.List;

public class EasyGuideManager implements ILayerController {

    private final Activity mActivity;
    private final List<AbsGuideLayer> mLayers = new ArrayList<>();
    private int mCurrent = -1;
    private View mShown;

    public EasyGuideManager(Activity activity) {
        mActivity = activity;
    }

    public EasyGuideManager addLayer(AbsGuideLayer layer) {
        mLayers.add(layer);
        return this;
    }

    public void show() {
        if (mLayers.isEmpty() || mActivity.isFinishing()) {
            return;
        }
        final ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
        content.post(new Runnable() {
            @Override
            public void run() {
                showLayer(content, 0);
            }
        });
    }

    private void showLayer(ViewGroup content, int index) {
        if (mShown != null) {
            content.removeView(mShown);
            mShown = null;
        }
        mCurrent = index;
        if (index >= mLayers.size()) {
            return;
        }
        mShown = mLayers.get(index).makeView(this);
        content.addView(mShown, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void goNext() {
        if (mCurrent < 0 || mCurrent >= mLayers.size()) {
            return;
        }
        if (!mLayers.get(mCurrent).nextFrame()) {
            showLayer((ViewGroup) mActivity.findViewById(android.R.id.content), mCurrent + 1);
        }
    }
}
