/*
 * Base presenter that keeps a reference to its view only while the view is attached.
 */
package com.example.nzkjcdz.ui.bespeakmvp;

import com.example.nzkjcdz.ui.bespeakmvp.view.IView;

/**
 * 约桩 MVP 的 Presenter 基类: holds the view between attachView and detachView, so results that
 * arrive after the view has gone are dropped (isViewAttached()).
 */
public abstract class BasePresenter<V extends IView> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    /**
     * Called from BaseMvpFragment.onDestroyView; afterwards mView is null, so callbacks must check
     * isViewAttached() before touching it.
     */
    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
