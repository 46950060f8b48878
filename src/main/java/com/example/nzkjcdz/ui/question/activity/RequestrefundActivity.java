/*
 * Hosts a RequestrefundFragment in the R.id.set container of question_main, the same layout the
 * other question activities use, and supplies no title bar view of its own.
 */
package com.example.nzkjcdz.ui.question.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.question.fragment.RequestrefundFragment;

public class RequestrefundActivity extends BaseActivity {
    @Override
    protected void initData() {
        // commit() runs the transaction later on the main thread, so the fragment's views do not
        // exist yet when initData returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new RequestrefundFragment()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.question_main;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }
}
