// Stand-in for OkGo 3.x (com.lzy.okgo): a request's result as handed to the callback.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;

    /** body is null for an error. */
    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
