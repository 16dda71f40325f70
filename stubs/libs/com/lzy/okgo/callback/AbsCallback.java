// Stand-in for OkGo 3.x (com.lzy.okgo): the callback a request reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * convertResponse runs on OkHttp's worker thread; onSuccess or onError, then onFinish, run on the
 * main thread.
 */
public abstract class AbsCallback<T> {
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** A network failure, a non-2xx answer, or a failing convertResponse. */
    public void onError(Response<T> response) {
    }

    /**
     * OkGo's callback also gets onStart before the request is sent; this stub has no such method.
     */
    public void onFinish() {
    }
}
