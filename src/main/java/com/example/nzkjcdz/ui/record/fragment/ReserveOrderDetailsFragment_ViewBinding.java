/*
 * Binds ReserveOrderDetailsFragment's single title bar field from an inflated layout and clears it
 * on unbind. findRequiredViewAsType throws if the id is absent or the view is not a
 * TitleBarLayout.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class ReserveOrderDetailsFragment_ViewBinding implements Unbinder {
	private ReserveOrderDetailsFragment target;

	@UiThread
	public ReserveOrderDetailsFragment_ViewBinding(ReserveOrderDetailsFragment target, View source) {
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ReserveOrderDetailsFragment target = this.target;
		// The first call nulls target, so a second unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
	}
}
