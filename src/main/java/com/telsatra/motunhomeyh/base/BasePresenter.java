/*
 * Generic presenter base that keeps one view reference. attachView replaces any earlier view and
 * detachView clears it, so subclasses check mView before calling it.
 */
package com.telsatra.motunhomeyh.base;

/**
 * Holds the attached view. Results reach the view only while mView is non-null; the screen
 * detaches it when it is destroyed.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
