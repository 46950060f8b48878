/*
 * Connects a NewPostActivity to its layout. The constructor looks up eight required views and
 * stores them in the activity's fields. It then routes clicks on four more views (close, release,
 * draft and add-label) to the activity's single onClick method through debouncing listeners. Those
 * four clicked views are kept in fields so that unbind can detach their listeners. Build one
 * binding per layout and call unbind once; a second unbind throws IllegalStateException because
 * the target is already null.
 */
package com.example.nzkjcdz.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.NoScrollGridView;

public class NewPostActivity_ViewBinding implements Unbinder {
  private NewPostActivity target;

  /**
   * Holds the close view so that unbind can remove its click listener. The three fields below do
   * the same for the release, draft and add-label views.
   */
  private View view2131689762;

  private View view2131689763;

  private View view2131689764;

  private View view2131689772;

  @UiThread
  public NewPostActivity_ViewBinding(NewPostActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPostActivity_ViewBinding(final NewPostActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error if the id is absent or the view has another type.
    // The quoted string names the field in that error.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_WordNumber = Utils.findRequiredViewAsType(source, R.id.tv_WordNumber, "field 'tv_WordNumber'", TextView.class);
    target.gv_topicTypeName = Utils.findRequiredViewAsType(source, R.id.gv_topicTypeName, "field 'gv_topicTypeName'", NoScrollGridView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    target.iv_four = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'iv_four'", ImageView.class);
    target.iv_five = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'iv_five'", ImageView.class);
    // All four listeners call the same target.onClick, so the activity must tell the buttons apart
    // from the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131689762 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched,
    // which limits double taps on actions such as release.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    view2131689763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draft, "method 'onClick'");
    view2131689764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addLabel, "method 'onClick'");
    view2131689772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPostActivity target = this.target;
    // Clearing target first makes any later unbind fail here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_WordNumber = null;
    target.gv_topicTypeName = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.iv_four = null;
    target.iv_five = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131689762.setOnClickListener(null);
    view2131689762 = null;
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689764.setOnClickListener(null);
    view2131689764 = null;
    view2131689772.setOnClickListener(null);
    view2131689772 = null;
  }
}
