/*
 * Connects a NewPostFragment to its layout. The constructor stores the title bar, text field and
 * counter into the fragment. It gives the back, release, draft and photo views click listeners
 * that all call the fragment's onClick, which picks the action by view id. unbind clears those
 * fields and listeners and throws if called a second time.
 */
package com.example.nzkjcdz.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 发布新帖
 */
public class NewPostFragment_ViewBinding implements Unbinder {
    private NewPostFragment target;

    /**
     * These four views are kept only so unbind can detach their listeners; unlike the first three
     * lookups, none of them is stored in the fragment.
     */
    private View view2131689747;
    private View view2131689763;
    private View view2131689764;
    private View view2131690312;

    @UiThread
    public NewPostFragment_ViewBinding(final NewPostFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_WordNumber = Utils.findRequiredViewAsType(source, R.id.tv_WordNumber, "field 'tv_WordNumber'", TextView.class);
        // The lookup still throws with the quoted description if the layout lacks this id, so
        // every clickable view must exist even though the fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131689747 = view;
        // Each listener captures target, which is why unbind must remove all four.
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
        view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onClick'");
        view2131690312 = view;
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
        NewPostFragment target = this.target;
        // Null here means the bindings were already cleared; otherwise the fragment fields are
        // nulled so its views can be released along with the layout.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.et_content = null;
        target.tv_WordNumber = null;

        view2131689747.setOnClickListener(null);
        view2131689747 = null;
        view2131689763.setOnClickListener(null);
        view2131689763 = null;
        view2131689764.setOnClickListener(null);
        view2131689764 = null;
        view2131690312.setOnClickListener(null);
        view2131690312 = null;
    }
}
