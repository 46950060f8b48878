/*
 * Hosts MemberRuleFragment in the R.id.set container of activity_set; the activity returns no
 * title bar view to BaseActivity and its own click handler does nothing.
 */
package com.example.nzkjcdz.ui.memberrule.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.memberrule.fragment.MemberRuleFragment;

public class MemberRuleActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initData() {
        // replace leaves exactly one fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.set,new MemberRuleFragment())
                .commit();
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
