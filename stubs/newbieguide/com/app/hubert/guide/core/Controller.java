/*
 * Stand-in for NewbieGuide 2.x (com.app.hubert.guide): shows a guide's pages one after another
 * as a dimmed layer over the activity, with a hole over each highlighted view and the page's
 * layout beside it. A tap moves to the next page; after the last page the layer is removed.
 * The listener hears onShowed when the layer appears and onRemoved when it goes. A guide that
 * is not always shown is shown once per label (remembered in SharedPreferences).
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private GuideLayer layer;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        if (builder.guidePages.isEmpty() || builder.activity.isFinishing()) {
            return;
        }
        final SharedPreferences sp = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!builder.alwaysShow && builder.label != null && sp.getBoolean(builder.label, false)) {
            return;
        }
        final ViewGroup content = (ViewGroup) builder.activity.findViewById(android.R.id.content);
        content.post(new Runnable() {
            @Override
            public void run() {
                layer = new GuideLayer(builder.activity);
                content.addView(layer, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (builder.label != null) {
                    // Stored as a boolean "shown" flag here; NewbieGuide keeps a per-label show
                    // count and compares it with the builder's show count.
                    sp.edit().putBoolean(builder.label, true).apply();
                }
                showPage(0);
                if (builder.onGuideChangedListener != null) {
                    builder.onGuideChangedListener.onShowed(Controller.this);
                }
            }
        });
    }

    private void showPage(int index) {
        current = index;
        layer.setPage(builder.guidePages.get(index));
    }

    private void next() {
        if (current + 1 < builder.guidePages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    /**
     * Private here and reached only by tapping past the last page; NewbieGuide's Controller offers
     * a public remove() that callers can use to close the guide early.
     */
    private void remove() {
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /** the dimmed layer: a hole over each highlighted view, the page's layouts beside them */
    private class GuideLayer extends FrameLayout {

        private final Paint dim = new Paint();
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private GuidePage page;

        GuideLayer(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            setClickable(true);
            dim.setColor(0xB2000000);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    next();
                }
            });
        }

        void setPage(GuidePage page) {
            this.page = page;
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (RelativeGuide guide : page.relativeGuides) {
                addView(inflater.inflate(guide.layout, this, false));
            }
            requestLayout();
            invalidate();
        }

        private Rect boundsOf(View view) {
            int[] target = new int[2];
            int[] self = new int[2];
            view.getLocationInWindow(target);
            getLocationInWindow(self);
            int left = target[0] - self[0];
            int top = target[1] - self[1];
            return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (page == null) {
                return;
            }
            for (int i = 0; i < getChildCount() && i < page.highLights.size(); i++) {
                View child = getChildAt(i);
                RelativeGuide guide = page.relativeGuides.get(i);
                Rect anchor = boundsOf(page.highLights.get(i));
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x = anchor.left;
                int y = anchor.top;
                switch (guide.gravity) {
                    case Gravity.LEFT:
                        x = anchor.left - w - guide.padding;
                        break;
                    case Gravity.TOP:
                        y = anchor.top - h - guide.padding;
                        break;
                    case Gravity.RIGHT:
                        x = anchor.right + guide.padding;
                        break;
                    case Gravity.BOTTOM:
                    default:
                        y = anchor.bottom + guide.padding;
                        break;
                }
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
            if (page != null) {
                for (View view : page.highLights) {
                    canvas.drawRect(new RectF(boundsOf(view)), clear);
                }
            }
        }
    }
}
