/*
 * Copies the fragment's title bar, six key/value EditText pairs, an interface-name EditText and a
 * result TextView out of the inflated layout into the fragment's fields, and sends taps on the
 * bt_ok view to the fragment's onClick. The constructor must run before the fragment reads any of
 * these fields. unbind undoes the work by nulling every field and removing the click listener. It
 * can run only once, because a second call finds the target already cleared and throws.
 */
package com.example.nzkjcdz.ui.personal.fragment;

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

public class CustomrRequestFragment_ViewBinding implements Unbinder {
    private CustomrRequestFragment target;

    /**
     * Keeps the bt_ok view after binding so that unbind can remove its click listener; no fragment
     * field holds it.
     */
    private View view7f080034;

    @UiThread
    public CustomrRequestFragment_ViewBinding(final CustomrRequestFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing from the layout or the view
        // is not of the given class. The quoted string names the field in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
        target.et_key_one = Utils.findRequiredViewAsType(source, R.id.et_key_one, "field 'et_key_one'", EditText.class);
        target.et_value_one = Utils.findRequiredViewAsType(source, R.id.et_value_one, "field 'et_value_one'", EditText.class);
        target.et_key_two = Utils.findRequiredViewAsType(source, R.id.et_key_two, "field 'et_key_two'", EditText.class);
        target.et_value_two = Utils.findRequiredViewAsType(source, R.id.et_value_two, "field 'et_value_two'", EditText.class);
        target.et_key_three = Utils.findRequiredViewAsType(source, R.id.et_key_three, "field 'et_key_three'", EditText.class);
        target.et_value_three = Utils.findRequiredViewAsType(source, R.id.et_value_three, "field 'et_value_three'", EditText.class);
        target.et_key_four = Utils.findRequiredViewAsType(source, R.id.et_key_four, "field 'et_key_four'", EditText.class);
        target.et_value_four = Utils.findRequiredViewAsType(source, R.id.et_value_four, "field 'et_value_four'", EditText.class);
        target.et_key_five = Utils.findRequiredViewAsType(source, R.id.et_key_five, "field 'et_key_five'", EditText.class);
        target.et_value_five = Utils.findRequiredViewAsType(source, R.id.et_value_five, "field 'et_value_five'", EditText.class);
        target.et_key_six = Utils.findRequiredViewAsType(source, R.id.et_key_six, "field 'et_key_six'", EditText.class);
        target.et_value_six = Utils.findRequiredViewAsType(source, R.id.et_value_six, "field 'et_value_six'", EditText.class);
        target.et_InterfaceName = Utils.findRequiredViewAsType(source, R.id.et_InterfaceName, "field 'et_InterfaceName'", EditText.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        // Looked up as a plain View because only its click is wired, not a fragment field.
        view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
        view7f080034 = view;
        // The debouncing listener keeps rapid repeated taps from each reaching onClick. The
        // clicked view is passed through, so onClick can tell it apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomrRequestFragment target = this.target;
        // Guards against a second unbind, which would otherwise run with a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call hits the guard above.
        this.target = null;

        target.titleBar = null;
        target.et_key_one = null;
        target.et_value_one = null;
        target.et_key_two = null;
        target.et_value_two = null;
        target.et_key_three = null;
        target.et_value_three = null;
        target.et_key_four = null;
        target.et_value_four = null;
        target.et_key_five = null;
        target.et_value_five = null;
        target.et_key_six = null;
        target.et_value_six = null;
        target.et_InterfaceName = null;
        target.text = null;

        // Detaches the anonymous listener, which holds the fragment through its captured target.
        view7f080034.setOnClickListener(null);
        view7f080034 = null;
    }
}
