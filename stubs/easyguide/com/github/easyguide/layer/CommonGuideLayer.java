/*
 * Stand-in for EasyGuide (com.github.easyguide): a layer that dims the screen and highlights
 * views, one frame per addHighlightTarget (frames are shown in order, index 0 first). Each
 * frame can carry extra views placed beside its target (withExtraView: offsets in px and
 * Locations). The highlight is cleared out of the dim with the given draw listener (a plain
 * rectangle without one); a tap on the layer calls the click listener with the frame's index.
 */
package com.github.easyguide.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.easyguide.client.ILayerController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonGuideLayer extends AbsGuideLayer {

    public interface OnLayerClickListener {
        void onClick(int index, @NonNull ILayerController controller);
    }

    public interface OnHighLightDrawListener {
        void onDraw(int index, @NonNull Rect highlightBound, @NonNull Canvas canvas, @NonNull Paint paint);
    }

    private static class ExtraView {
        final View view;
        final int offsetX;
        final int offsetY;
        final List<Location> locations;

        ExtraView(View view, int offsetX, int offsetY, Location[] locations) {
            this.view = view;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.locations = Arrays.asList(locations);
        }
    }

    private static class Frame {
        final View target;
        final List<ExtraView> extras = new ArrayList<>();

        Frame(View target) {
            this.target = target;
        }
    }

    private final List<Frame> mFrames = new ArrayList<>();
    private OnLayerClickListener mClickListener;
    private OnHighLightDrawListener mDrawListener;
    private int mIndex;
    private LayerView mView;

    public CommonGuideLayer(Context context) {
        super(context);
    }

    /** starts a new frame that highlights {@code target} */
    public CommonGuideLayer addHighlightTarget(View target) {
        mFrames.add(new Frame(target));
        return this;
    }

    /** adds a view beside the last added target */
    public CommonGuideLayer withExtraView(View view, int offsetX, int offsetY, Location... locations) {
        if (!mFrames.isEmpty()) {
            mFrames.get(mFrames.size() - 1).extras.add(new ExtraView(view, offsetX, offsetY, locations));
        }
        return this;
    }

    public void setOnLayerClickListener(OnLayerClickListener listener) {
        mClickListener = listener;
    }

    public void setOnHighLightDrawListener(OnHighLightDrawListener listener) {
        mDrawListener = listener;
    }

    @Override
    public View makeView(final ILayerController controller) {
        mIndex = 0;
        mView = new LayerView(mContext);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(mIndex, controller);
                } else {
                    controller.goNext();
                }
            }
        });
        mView.showFrame();
        return mView;
    }

    @Override
    public boolean nextFrame() {
        if (mIndex + 1 >= mFrames.size()) {
            return false;
        }
        mIndex++;
        mView.showFrame();
        return true;
    }

    private class LayerView extends FrameLayout {

        private final Paint mDim = new Paint();
        private final Paint mClear = new Paint(Paint.ANTI_ALIAS_FLAG);

        LayerView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            mDim.setColor(0xB2000000);
            mClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void showFrame() {
            removeAllViews();
            if (mIndex < mFrames.size()) {
                for (ExtraView extra : mFrames.get(mIndex).extras) {
                    ViewGroup parent = (ViewGroup) extra.view.getParent();
                    if (parent != null) {
                        parent.removeView(extra.view);
                    }
                    addView(extra.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
            }
            requestLayout();
            invalidate();
        }

        private Rect targetBounds() {
            View target = mFrames.get(mIndex).target;
            Rect rect = new Rect();
            if (target == null) {
                return rect;
            }
            int[] t = new int[2];
            int[] self = new int[2];
            target.getLocationInWindow(t);
            getLocationInWindow(self);
            rect.set(t[0] - self[0], t[1] - self[1],
                    t[0] - self[0] + target.getWidth(), t[1] - self[1] + target.getHeight());
            return rect;
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (mIndex >= mFrames.size()) {
                return;
            }
            Rect anchor = targetBounds();
            for (ExtraView extra : mFrames.get(mIndex).extras) {
                View child = extra.view;
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x = extra.locations.contains(Location.ALIGN_RIGHT) ? anchor.right - w : anchor.left;
                int y = extra.locations.contains(Location.TO_TOP) ? anchor.top - h : anchor.bottom;
                x += extra.offsetX;
                y += extra.offsetY;
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), mDim);
            if (mIndex >= mFrames.size()) {
                return;
            }
            Rect bound = targetBounds();
            if (mDrawListener != null) {
                mDrawListener.onDraw(mIndex, bound, canvas, mClear);
            } else {
                canvas.drawRect(bound, mClear);
            }
        }
    }
}
