/*
 * Assigns RegistOrLoginActivity.tv_get_code from the view with that id. The one-argument
 * constructor searches the window's decor view. unbind nulls the field and may run only once,
 * because a second call throws IllegalStateException.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;

public class RegistOrLoginActivity_ViewBinding implements Unbinder {
    private RegistOrLoginActivity target;

    @UiThread
    public RegistOrLoginActivity_ViewBinding(RegistOrLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistOrLoginActivity_ViewBinding(RegistOrLoginActivity target, View source) {
        this.target = target;

        // Throws if the layout has no such id or the view is not a TextView.
        target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistOrLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_get_code = null;
    }
}
