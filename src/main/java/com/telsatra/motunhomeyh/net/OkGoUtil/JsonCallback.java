/*
 * OkGo callback base that reads the whole response body as text, logs it at verbose level and
 * returns the raw string as the result. Because the cast to T is unchecked, a subclass declaring T
 * other than String fails only where the value is used.
 */
package com.telsatra.motunhomeyh.net.OkGoUtil;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 功能描述  json请求返回处理
 */

public abstract class JsonCallback<T> extends AbsCallback<T> {
    @Override
    public T convertResponse(Response response) throws Throwable {
        Type type = ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        // The body stream is consumed here, so it cannot be read a second time further down the
        // chain.
        String s = response.body().string();
        Log.v("string:",s);
        // 直接返回原始字符串，由调用方自行解析
        return (T)s;
    }
}
