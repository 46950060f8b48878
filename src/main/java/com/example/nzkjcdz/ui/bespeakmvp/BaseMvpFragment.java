/*
 * Base fragment for the booking MVP screens, binding one presenter to this fragment's view
 * lifetime. initView runs createPresenter, attachView and init in that order, so init can use an
 * attached mPresenter; onDestroyView detaches it before the base teardown.
 */
package com.example.nzkjcdz.ui.bespeakmvp;

import android.os.Bundle;

import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.ui.bespeakmvp.view.IView;

/**
 * A BaseFragment with an MVP presenter: createPresenter() when the view is made, attached to this
 * fragment (which implements the presenter's view), init() next, detached when the view goes.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IView {

    protected P mPresenter;

    protected abstract void init();

    protected abstract P createPresenter();

    /**
     * P is bounded by the raw BasePresenter, so attachView(this) is an unchecked call; each
     * subclass must implement the view type its own presenter expects.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initView(Bundle inState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        init();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
