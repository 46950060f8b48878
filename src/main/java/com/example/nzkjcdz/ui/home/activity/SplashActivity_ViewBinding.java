/*
 * Binds SplashActivity.mBtnSplashSkip and sends its clicks to target.onClick through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. The view is also kept in
 * mBtnSplashSkipView, so unbind can still remove the listener after clearing the activity's field.
 * unbind may run only once, because a second call throws IllegalStateException.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View mBtnSplashSkipView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding. It throws if the id is absent,
        // and castView throws if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_splash_skip, "field 'mBtnSplashSkip' and method 'onClick'");
        target.mBtnSplashSkip = Utils.castView(view, R.id.btn_splash_skip, "field 'mBtnSplashSkip'", Button.class);
        mBtnSplashSkipView = view;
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
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnSplashSkip = null;

        mBtnSplashSkipView.setOnClickListener(null);
        mBtnSplashSkipView = null;
    }
}
