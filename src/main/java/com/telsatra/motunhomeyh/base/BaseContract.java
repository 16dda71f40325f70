/*
 * Declares the marker view type and the attach/detach pair that BasePresenter implements.
 */
package com.telsatra.motunhomeyh.base;

/**
 * The view and presenter roles every screen contract extends.
 */
public interface BaseContract {

    interface BaseView {
    }

    interface BasePresenter<V extends BaseView> {

        void attachView(V view);

        void detachView();
    }
}
