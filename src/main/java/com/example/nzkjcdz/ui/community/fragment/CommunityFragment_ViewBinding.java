/*
 * Connects a CommunityFragment to the views of its inflated layout. The constructor looks up ten
 * required views by id and stores them into the fragment's fields. It gives four of them, the
 * release icon and three radio buttons, click listeners that all forward to the fragment's single
 * onClick. unbind reverses this by clearing the fields and detaching those listeners, and a second
 * call throws.
 */
package com.example.nzkjcdz.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 社区
 */
public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    /**
     * Kept only so unbind can reach the release icon and remove its listener; the three fields
     * below do the same for the recommend, newest and site-comment buttons.
     */
    private View view2131690129;
    private View view2131689730;
    private View view2131689731;
    private View view2131690128;

    @UiThread
    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the quoted field if the id is absent from source
        // or the view has another type, so a layout missing any of these views cannot be bound.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The view is found untyped first and then cast, because the untyped view is also needed
        // to attach the listener and to remember it for unbind.
        view = Utils.findRequiredView(source, R.id.iv_release, "field 'iv_release' and method 'onClick'");
        target.iv_release = Utils.castView(view, R.id.iv_release, "field 'iv_release'", ImageView.class);
        view2131690129 = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes it; the fragment tells the four sources apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_recommend, "field 'rb_recommend' and method 'onClick'");
        target.rb_recommend = Utils.castView(view, R.id.rb_recommend, "field 'rb_recommend'", RadioButton.class);
        view2131689730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_newest, "field 'rb_newest' and method 'onClick'");
        target.rb_newest = Utils.castView(view, R.id.rb_newest, "field 'rb_newest'", RadioButton.class);
        view2131689731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_site_comment, "field 'rb_site_comment' and method 'onClick'");
        target.rb_site_comment = Utils.castView(view, R.id.rb_site_comment, "field 'rb_site_comment'", RadioButton.class);
        view2131690128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rg_comment = Utils.findRequiredViewAsType(source, R.id.rg_comment, "field 'rg_comment'", RadioGroup.class);
        target.rtl = Utils.findRequiredViewAsType(source, R.id.rtl, "field 'rtl'", RelativeLayout.class);
        target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment target = this.target;
        // A null target means unbind already ran, so a second call is rejected rather than
        // dereferencing the view fields that were already nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.iv_release = null;
        target.rb_recommend = null;
        target.rb_newest = null;
        target.rb_site_comment = null;
        target.rg_comment = null;
        target.rtl = null;
        target.rl_comment = null;

        // Removing each listener breaks the reference from the view back to the fragment held by
        // the captured target.
        view2131690129.setOnClickListener(null);
        view2131690129 = null;
        view2131689730.setOnClickListener(null);
        view2131689730 = null;
        view2131689731.setOnClickListener(null);
        view2131689731 = null;
        view2131690128.setOnClickListener(null);
        view2131690128 = null;
    }
}
