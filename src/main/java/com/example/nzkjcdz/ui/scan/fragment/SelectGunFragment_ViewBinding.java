/*
 * Connects SelectGunFragment's four bound fields to the views with matching ids under a root view,
 * and clears them in unbind. It attaches no listeners, because the fragment wires its own back
 * click in initData. Call the constructor once and then unbind once; a second unbind throws.
 */
package com.example.nzkjcdz.ui.scan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class SelectGunFragment_ViewBinding implements Unbinder {
    private SelectGunFragment target;

    @UiThread
    public SelectGunFragment_ViewBinding(SelectGunFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
        target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectGunFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the reference before the fields, so any later unbind call fails at the guard
        // above.
        this.target = null;

        target.mTitleBar = null;
        target.recyclerView = null;
        target.tv_site_name = null;
        target.tv_show = null;
    }
}
