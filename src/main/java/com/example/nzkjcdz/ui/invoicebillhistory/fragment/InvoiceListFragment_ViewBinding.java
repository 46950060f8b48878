/*
 * Binds InvoiceListFragment's title bar, refresh layout, placeholder and list to its fields when
 * ButterKnife.bind runs in onCreateView, and nulls them on unbind. The list is looked up by the
 * recyclerView id, but findRequiredViewAsType checks its class, so the view there has to be a
 * ListView.
 */
package com.example.nzkjcdz.ui.invoicebillhistory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class InvoiceListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private InvoiceListFragment target;

    @UiThread
    public InvoiceListFragment_ViewBinding( InvoiceListFragment target,  View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.rl_comment= Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listView'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
  
        InvoiceListFragment target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which is why its callbacks check
        // listView and mRefreshLayout before using them.
        target.titleBar = null;
        target.mRefreshLayout = null;
        target.rl_comment = null;
        target.listView = null;
        
    }
}
