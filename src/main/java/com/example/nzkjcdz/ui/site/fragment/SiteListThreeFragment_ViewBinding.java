/*
 * Binds the views of a SiteListThreeFragment layout to that fragment's fields and sends clicks
 * from a set of those views to the fragment's single onClick(View). The constructor does all
 * lookups at once; each lookup is required and typed, so a layout that lacks an id or holds a view
 * of another type fails at bind time with an exception naming the field or method. Views that
 * carry a click listener are also kept in this object's own fields so that unbind() can detach
 * their listeners later. unbind() must run exactly once after the constructor; it nulls the
 * fragment's fields and listeners, and a second call throws.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * SiteListThreeFragment ViewBinding
 */
public class SiteListThreeFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, kept until unbind(); a null value marks the bindings as already cleared.
     */
    private SiteListThreeFragment target;
    /**
     * These nine fields hold each view that got a click listener, including four that have no
     * matching field in the fragment, so unbind() can reach them to remove the listener.
     */
    private View view2131690097;
    private View view2131690161;
    private View view2131690154;
    private View view2131690494;
    private View view2131689806;
    private View view2131690020;
    private View view2131690056;
    private View view2131690055;
    private View view2131690021;

    @UiThread
    public SiteListThreeFragment_ViewBinding(final SiteListThreeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view so one lookup serves both the typed fragment field and
        // the listener registration.
        View view;
        target.mViewEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mViewEmpty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_list_key, "field 'mTvListKey' and method 'onClick'");
        // castView checks the type of the view already found, so the field and the stored listener
        // view are the same instance.
        target.mTvListKey = Utils.castView(view, R.id.tv_list_key, "field 'mTvListKey'", TextView.class);
        view2131690097 = view;
        // DebouncingOnClickListener holds back a click that follows another too quickly, so fast
        // repeated taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same target.onClick, so the fragment has to tell
                // the sources apart by the clicked view, for example by its id.
                target.onClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
        target.ll_fragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'll_fragment'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_city, "field 'bt_city' and method 'onClick'");
        target.bt_city = Utils.castView(view, R.id.bt_city, "field 'bt_city'", TextView.class);
        view2131690161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRgComment = Utils.findRequiredViewAsType(source, R.id.rg_comment, "field 'mRgComment'", RadioGroup.class);
        target.iv_amap = Utils.findRequiredViewAsType(source, R.id.iv_amap, "field 'iv_amap'", ImageView.class);
        target.tv_xian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tv_xian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rb_sort' and method 'onClick'");
        target.rb_sort = Utils.castView(view, R.id.rb_sort, "field 'rb_sort'", RadioButton.class);
        view2131690154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_site_stake, "field 'll_site_stake' and method 'onClick'");
        target.ll_site_stake = Utils.castView(view, R.id.ll_site_stake, "field 'll_site_stake'", LinearLayout.class);
        view2131690494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_cb = Utils.findRequiredViewAsType(source, R.id.ll_cb, "field 'll_cb'", LinearLayout.class);
        target.ll_cb_hs = Utils.findRequiredViewAsType(source, R.id.ll_cb_hs, "field 'll_cb_hs'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rb_home, "field 'rb_home' and method 'onClick'");
        target.rb_home = Utils.castView(view, R.id.rb_home, "field 'rb_home'", RadioButton.class);
        view2131689806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cb_havefree = Utils.findRequiredViewAsType(source, R.id.cb_havefree, "field 'cb_havefree'", CheckBox.class);
        target.cb_appointment = Utils.findRequiredViewAsType(source, R.id.cb_appointment, "field 'cb_appointment'", CheckBox.class);
        target.cb_open_all_day = Utils.findRequiredViewAsType(source, R.id.cb_open_all_day, "field 'cb_open_all_day'", CheckBox.class);
        target.cb_times = Utils.findRequiredViewAsType(source, R.id.cb_times, "field 'cb_times'", CheckBox.class);
        target.cb_parkings = Utils.findRequiredViewAsType(source, R.id.cb_parkings, "field 'cb_parkings'", CheckBox.class);
        target.lv_sitelist = Utils.findRequiredViewAsType(source, R.id.lv_sitelist, "field 'lv_sitelist'", ListView.class);
        // This view is bound for its click only and gets no fragment field; the stored reference
        // is its only handle for unbind().
        view = Utils.findRequiredView(source, R.id.ll_site_comment, "method 'onClick'");
        view2131690055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_screen, "method 'onClick'");
        view2131690056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_site_region, "method 'onClick'");
        view2131690020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_region, "method 'onClick'");
        view2131690021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor; after it returns, the fragment must not use any of the fields
     * nulled here.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and clears this.target before the other steps, so a
        // repeated call fails fast on the null check instead of clearing again.
        SiteListThreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the fragment drop its references to a view tree
        // that is no longer in use.
        target.mViewEmpty = null;
        target.mTvListKey = null;
        target.mRecyclerView = null;
        target.ll_list = null;
        target.ll_fragment = null;
        target.mRefreshLayout = null;
        target.bt_city = null;
        target.mRgComment = null;
        target.iv_amap = null;
        target.tv_xian = null;
        target.rb_sort = null;
        target.tv_prompt = null;
        target.ll_site_stake = null;
        target.ll_cb = null;
        target.ll_cb_hs = null;
        target.rb_home = null;
        target.cb_havefree = null;
        target.cb_appointment = null;
        target.cb_open_all_day = null;
        target.cb_times = null;
        target.cb_parkings = null;
        target.lv_sitelist = null;

        // Removing each listener drops the anonymous listener's reference to the fragment before
        // the stored view itself is released.
        view2131690097.setOnClickListener(null);
        view2131690097 = null;
        view2131690161.setOnClickListener(null);
        view2131690161 = null;
        view2131690154.setOnClickListener(null);
        view2131690154 = null;
        view2131690494.setOnClickListener(null);
        view2131690494 = null;
        view2131689806.setOnClickListener(null);
        view2131689806 = null;
        view2131690055.setOnClickListener(null);
        view2131690055 = null;
        view2131690056.setOnClickListener(null);
        view2131690056 = null;
        view2131690020.setOnClickListener(null);
        view2131690020 = null;
        view2131690021.setOnClickListener(null);
        view2131690021 = null;
    }
}
