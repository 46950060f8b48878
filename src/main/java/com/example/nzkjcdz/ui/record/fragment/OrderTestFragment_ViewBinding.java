/*
 * Connects OrderTestFragment's six view fields to views in an inflated layout, and releases them
 * again. The constructor looks up each id in source, and findRequiredViewAsType throws if an id is
 * missing or its view has the wrong type. unbind nulls the same fields and may succeed only once.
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

public class OrderTestFragment_ViewBinding implements Unbinder {
	private OrderTestFragment target;

	@UiThread
	public OrderTestFragment_ViewBinding(OrderTestFragment target, View source) {
		this.target = target;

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
		OrderTestFragment target = this.target;
		// Clearing target first makes any later unbind call fail this check with
		// IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.refreshLayout = null;
		target.expandableListView = null;
		target.tv_prompt = null;
		target.btnAskbill = null;
		target.endlayout = null;
	}
}
