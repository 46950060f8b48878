/*
 * Stand-in for EasyGuide (com.github.easyguide): one layer of a guide, shown over the activity
 * as a view of its own; the layer tells its controller when it is done.
 */
package com.github.easyguide.layer;

import android.content.Context;
import android.view.View;

import com.github.easyguide.client.ILayerController;

public abstract class AbsGuideLayer {

    protected final Context mContext;

    public AbsGuideLayer(Context context) {
        mContext = context;
    }

    /** makes the view that covers the activity while this layer is shown */
    public abstract View makeView(ILayerController controller);

    /** moves to the layer's next frame; false when it has none left */
    public abstract boolean nextFrame();
}
