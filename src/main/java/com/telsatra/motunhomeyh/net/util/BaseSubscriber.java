/*
 * Base observer for RetrofitClient requests: it ignores subscription and completion and sends any
 * raw Throwable through ExceptionHandle into the typed abstract onError, so subclasses implement
 * onNext and that one error method.
 */
package com.telsatra.motunhomeyh.net.util;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one response on the main thread; a failure arrives as a ResponeThrowable.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {
    protected Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onError(ExceptionHandle.ResponeThrowable e);
}
