/*
 * Connects a SetFragment to the views of its layout. The constructor looks up each required view
 * by id, stores typed references in the fragment's fields, and gives eight views a debouncing
 * click listener that forwards to the fragment's single onClick(View). The views that carry
 * listeners are also kept in this object's own fields so that unbind can detach them later. The
 * constructor must run first, and unbind may run only once, because it nulls target and a second
 * call then throws.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class SetFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private SetFragment target;
    /**
     * These views are kept only so unbind can remove their listeners. The cache, agreement,
     * information, complaint and authority rows have no matching fragment field.
     */
    private View loginOutView;
    private View versionsView;
    private View cacheView;
    private View userAgreementView;
    private View privacyAgreementView;
    private View informationView;
    private View complaintView;
    private View authorityView;

    /**
     * Every lookup is required: if source lacks an id, findRequiredView throws, and the
     * description string names the field or method, so the layout must contain all of these ids.
     */
    @UiThread
    public SetFragment_ViewBinding(final SetFragment target, View source) {
        this.target = target;
        View view;
        // The view is fetched once, then both cast into the fragment field and given a listener,
        // so the field and the click source are the same object.
        view = Utils.findRequiredView(source, R.id.btn_set_login_out, "field 'login_out' and method 'onClick'");
        target.login_out = Utils.castView(view, R.id.btn_set_login_out, "field 'login_out'",
                TextView.class);
        this.loginOutView = view;
        // The debouncing listener ignores a click that comes right after another handled one, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This calls the final constructor parameter, not this.target, so it would keep
                // reaching the fragment after unbind nulls the field; unbind removes the listener
                // for that reason.
                target.onClick(v);
            }
        });
        // tv_versions is bound as a field only and gets no listener.
        target.tv_versions = Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'tv_versions'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_versions, "field 'rl_versions' and method 'onClick'");
        target.rl_versions = Utils.castView(view, R.id.rl_versions, "field 'rl_versions'",
                RelativeLayout.class);
        this.versionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
        target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
        // ll_authority and ll_ysxy are fields only; the authority click listener goes on
        // rl_authority instead.
        target.ll_authority = Utils.findRequiredViewAsType(source, R.id.ll_authority, "field 'll_authority'",
                LinearLayout.class);
        target.ll_ysxy = Utils.findRequiredViewAsType(source, R.id.ll_ysxy, "field 'll_ysxy'", LinearLayout.class);
        // From here on, views are looked up only to attach a listener, and no fragment field
        // receives them.
        view = Utils.findRequiredView(source, R.id.rl_cache, "method 'onClick'");
        this.cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_Agreement, "method 'onClick'");
        this.userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy_Agreement, "method 'onClick'");
        this.privacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_Information, "method 'onClick'");
        this.informationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_Complaint, "method 'onClick'");
        this.complaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_authority, "method 'onClick'");
        this.authorityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the method keep clearing the fragment's fields after this.target has
        // been nulled.
        SetFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field before anything else makes any later call to unbind throw.
        this.target = null;
        target.login_out = null;
        target.tv_versions = null;
        target.rl_versions = null;
        target.titleBar = null;
        target.tv_cache = null;
        target.ll_authority = null;
        target.ll_ysxy = null;
        // The listeners are removed, not just the references dropped, so a late click cannot reach
        // the fragment through the captured parameter.
        this.loginOutView.setOnClickListener(null);
        this.loginOutView = null;
        this.versionsView.setOnClickListener(null);
        this.versionsView = null;
        this.cacheView.setOnClickListener(null);
        this.cacheView = null;
        this.userAgreementView.setOnClickListener(null);
        this.userAgreementView = null;
        this.privacyAgreementView.setOnClickListener(null);
        this.privacyAgreementView = null;
        this.informationView.setOnClickListener(null);
        this.informationView = null;
        this.complaintView.setOnClickListener(null);
        this.complaintView = null;
        this.authorityView.setOnClickListener(null);
        this.authorityView = null;
    }
}
