/*
 * Wires OrderFragment's six view fields to the views under a given root, and sets them back to
 * null on unbind.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Connects the fragment's fields to the views with matching ids in the inflated layout.
 */
public class OrderFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until the first unbind(). Null marks the bindings as cleared.
	 */
	private OrderFragment target;

	@UiThread
	public OrderFragment_ViewBinding(OrderFragment target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view has another type, and the message
		// names the field. Note that the id expandablelist fills expandableListView.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
		target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandablelist, "field 'expandableListView'", ExpandableListView.class);
		target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
		target.btnAskbill = Utils.findRequiredViewAsType(source, R.id.btn_askbill, "field 'btnAskbill'", Button.class);
		target.endlayout = Utils.findRequiredViewAsType(source, R.id.endlayout, "field 'endlayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OrderFragment target = this.target;
		// A second unbind() fails here rather than nulling the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling these fields is what lets OrderFragment's refreshLayout == null checks stop late
		// network callbacks.
		target.titleBar = null;
		target.refreshLayout = null;
		target.expandableListView = null;
		target.tv_prompt = null;
		target.btnAskbill = null;
		target.endlayout = null;
	}
}
