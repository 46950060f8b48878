/*
 * Binds the list, the placeholder layout and the refresh layout of PersonalCommentFragment's view
 * into its fields by id, and clears them on unbind.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalCommentFragment_ViewBinding implements Unbinder {
  private PersonalCommentFragment target;

  @UiThread
  public PersonalCommentFragment_ViewBinding(PersonalCommentFragment target, View source) {
    this.target = target;

    // The lookup throws when the id is absent or the view is of another type.
    target.lv_personal = Utils.findRequiredViewAsType(source, R.id.lv_personal, "field 'lv_personal'", ListView.class);
    target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null check on mRefreshLayout stops late callbacks from touching
    // the views.
    target.lv_personal = null;
    target.ll_personal = null;
    target.mRefreshLayout = null;
  }
}
