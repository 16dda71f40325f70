// Stand-in for OkGo 3.x (com.lzy.okgo): what GET and POST requests share.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * In this stub no onStart is called, and any failure, a non-2xx status or a convertResponse
 * exception, reaches onError with only a null body, unlike OkGo, whose error Response carries the
 * exception.
 */
public abstract class Request<T, R extends Request<T, R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String url;
    protected Object tag;

    Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    abstract okhttp3.Request build();

    /** Runs the request asynchronously; see AbsCallback for which thread gets what. */
    public void execute(AbsCallback<T> callback) {
        OkGo.CLIENT.newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    finish(callback, callback.convertResponse(r), true);
                } catch (Throwable e) {
                    finish(callback, null, false);
                }
            }
        });
    }

    private static <T> void finish(AbsCallback<T> callback, T body, boolean ok) {
        MAIN.post(() -> {
            if (ok) {
                callback.onSuccess(new Response<>(body));
            } else {
                callback.onError(new Response<>(null));
            }
            callback.onFinish();
        });
    }
}
