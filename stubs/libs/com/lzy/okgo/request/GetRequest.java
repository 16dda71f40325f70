// Stand-in for OkGo 3.x (com.lzy.okgo): a GET request.
package com.lzy.okgo.request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    okhttp3.Request build() {
        return new okhttp3.Request.Builder().url(url).tag(tag).get().build();
    }
}
