/*
 * Callback contract: onSuccess receives the typed result, and onFailed receives an error code
 * string.
 */
package com.telsatra.motunhomeyh.net.OkGoUtil;

/**
 * 功能描述 网络请求的成功与失败回调接口
 */

public interface OnDownLoadListener<T> {
    void onSuccess(T t);
    void onFailed(String errorCode);
}
