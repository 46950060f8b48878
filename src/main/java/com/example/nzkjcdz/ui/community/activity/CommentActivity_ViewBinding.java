/*
 * Fills CommentActivity's view fields from a root view and routes clicks on ll_send_comment,
 * iv_back, ll_comment and ll_likeSum to target.onClick. The four clickable views are kept in
 * fields so that unbind can later detach their listeners. unbind clears every field and may run
 * only once.
 */
package com.example.nzkjcdz.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View view2131689723;

  private View view2131689726;

  private View view2131689747;

  private View view2131689735;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.gv_comment = Utils.findRequiredViewAsType(source, R.id.gv_comment, "field 'gv_comment'", GridView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    // ll_send_comment is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.ll_send_comment, "field 'll_send_comment' and method 'onClick'");
    target.ll_send_comment = Utils.castView(view, R.id.ll_send_comment, "field 'll_send_comment'", LinearLayout.class);
    view2131689735 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.tv_likeSum = Utils.findRequiredViewAsType(source, R.id.tv_likeSum, "field 'tv_likeSum'", TextView.class);
    target.iv_likeSum = Utils.findRequiredViewAsType(source, R.id.iv_likeSum, "field 'iv_likeSum'", ImageView.class);
    target.tv_replyCount = Utils.findRequiredViewAsType(source, R.id.tv_replyCount, "field 'tv_replyCount'", TextView.class);
    target.gv_topicTypeName = Utils.findRequiredViewAsType(source, R.id.gv_topicTypeName, "field 'gv_topicTypeName'", NoScrollGridView.class);
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", NoScrollGridView.class);
    target.rg_comment = Utils.findRequiredViewAsType(source, R.id.rg_comment, "field 'rg_comment'", RadioGroup.class);
    target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    // iv_back, ll_comment and ll_likeSum are click targets only; they are kept solely so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
    view2131689726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_likeSum, "method 'onClick'");
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds views after unbinding.
    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.gv_comment = null;
    target.et_comment = null;
    target.ll_send_comment = null;
    target.view = null;
    target.scrollView = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_comment_content = null;
    target.tv_likeSum = null;
    target.iv_likeSum = null;
    target.tv_replyCount = null;
    target.gv_topicTypeName = null;
    target.gv_photo = null;
    target.rg_comment = null;
    target.ll_personal = null;

    // Removes each click listener, since each one holds a reference to the activity through
    // target.
    view2131689735.setOnClickListener(null);
    view2131689735 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131689726.setOnClickListener(null);
    view2131689726 = null;
    view2131689723.setOnClickListener(null);
    view2131689723 = null;
  }
}
