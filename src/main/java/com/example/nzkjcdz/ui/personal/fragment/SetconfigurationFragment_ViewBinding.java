/*
 * Binds a SetconfigurationFragment to its layout. The constructor finds each required id in source
 * and assigns the title bar, the four edit texts and the save button to the fragment's fields. It
 * also gives the IP field, the port field, the save button and the tv_menu view a debouncing
 * listener that calls the fragment's onClick. unbind must follow the constructor exactly once: it
 * nulls those fields, detaches the four listeners, and throws if it is called again.
 */
package com.example.nzkjcdz.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class SetconfigurationFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a repeated unbind finds null and throws.
     */
    private SetconfigurationFragment target;
    /**
     * These views are kept only so unbind can detach their listeners; menuView has no fragment
     * field.
     */
    private View ipView;
    private View portView;
    private View saveView;
    private View menuView;

    /**
     * A missing id or a wrong view type throws with the named field, so the layout has to provide
     * all seven ids used here.
     */
    @UiThread
    public SetconfigurationFragment_ViewBinding(final SetconfigurationFragment target, View source) {
        this.target = target;
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
        view = Utils.findRequiredView(source, R.id.et_ip, "field 'etIp' and method 'onClick'");
        target.etIp = Utils.castView(view, R.id.et_ip, "field 'etIp'", EditText.class);
        this.ipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The final parameter is captured, so the fragment stays reachable until unbind
                // removes this listener.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_port, "field 'etPort' and method 'onClick'");
        target.etPort = Utils.castView(view, R.id.et_port, "field 'etPort'", EditText.class);
        this.portView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_login_out, "field 'btnSaveLoginOut' and method 'onClick'");
        target.btnSaveLoginOut = Utils.castView(view, R.id.btn_save_login_out, "field 'btnSaveLoginOut'",
                Button.class);
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etSellerno = Utils.findRequiredViewAsType(source, R.id.et_sellerno, "field 'etSellerno'", EditText.class);
        target.et_sellerId = Utils.findRequiredViewAsType(source, R.id.et_sellerId, "field 'et_sellerId'", EditText.class);
        // tv_menu is looked up only for its listener, and its click runs the branch that clears
        // the settings.
        view = Utils.findRequiredView(source, R.id.tv_menu, "method 'onClick'");
        this.menuView = view;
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
        // The local copy keeps the fragment reachable for field clearing after this.target is
        // nulled.
        SetconfigurationFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleBar = null;
        target.etIp = null;
        target.etPort = null;
        target.btnSaveLoginOut = null;
        target.etSellerno = null;
        target.et_sellerId = null;
        // Removing each listener stops late clicks from calling onClick on a fragment whose fields
        // are already null.
        this.ipView.setOnClickListener(null);
        this.ipView = null;
        this.portView.setOnClickListener(null);
        this.portView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.menuView.setOnClickListener(null);
        this.menuView = null;
    }
}
