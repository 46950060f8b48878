/*
 * Hosts a question screen by placing a new QuestionFragment into the R.id.set container of the
 * question_main layout, which the other question activities use as well.
 */
package com.example.nzkjcdz.ui.question.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.question.fragment.QuestionFragment;

public class QuestionActivity extends BaseActivity {

    @Override
    protected void initData() {
        // replace removes any fragment already sitting in R.id.set, so R.id.set holds only this
        // one new fragment and never a stacked copy.
        getSupportFragmentManager().beginTransaction().replace(R.id.set, new QuestionFragment()).commit();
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
