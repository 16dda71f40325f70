/*
 * Builds one shared Retrofit service over an OkHttp client and exposes post, post2 and get, each
 * of which subscribes the caller's BaseSubscriber. The instance is cached in a static field and
 * replaced when the base address changes, so calls go to the current UrlAddress.URL. Callers
 * obtain it with getInstance(...).createBaseApi() and then call one request method.
 */
package com.telsatra.motunhomeyh.net.util;

import android.content.Context;

import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.telsatra.motunhomeyh.net.UrlAddress;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the app's requests to UrlAddress.URL: post as form fields, post2 as a JSON body, get as
 * a query. Every request carries the logged-in user (token, client_type, uid) as query
 * parameters; the result reaches the subscriber on the main thread.
 */
public class RetrofitClient {
    /**
     * Assigned only inside the synchronized getInstance, which is where it is read and replaced.
     */
    private static RetrofitClient instance;
    private final String baseUrl;
    private final BaseApiService apiService;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // The interceptor reads the stored token and uid on every request, not once at build time,
        // so a login or logout takes effect without rebuilding; with no login the token is empty
        // and uid is "0".
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder()
                    .addQueryParameter("token", BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN, ""))
                    .addQueryParameter("client_type", "android")
                    .addQueryParameter("uid", BaseApplication.mSharedPrefConfigUtil.getInt(SharedConstants.UID, 0) + "")
                    .build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        apiService = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(BaseApiService.class);
    }

    /**
     * Rebuilt when UrlAddress.URL has changed since the last call.
     */
    public static synchronized RetrofitClient getInstance(Context context) {
        // Comparing with the address the instance was built for detects a changed server address
        // and triggers a rebuild.
        if (instance == null || !instance.baseUrl.equals(UrlAddress.URL)) {
            instance = new RetrofitClient(UrlAddress.URL);
        }
        return instance;
    }

    public RetrofitClient createBaseApi() {
        return this;
    }

    public void post(String url, Map<String, ?> map, BaseSubscriber<BaseResponse> subscriber) {
        // The cast lets callers pass maps of any value type; Retrofit serialises the values when
        // it builds the request.
        run(apiService.post(url, (Map<String, Object>) map), subscriber);
    }

    public void post2(String url, Map<String, ?> map, BaseSubscriber<BaseResponse> subscriber) {
        run(apiService.post2(url, (Map<String, Object>) map), subscriber);
    }

    public void get(String url, Map<String, ?> map, BaseSubscriber<BaseResponse> subscriber) {
        run(apiService.get(url, (Map<String, Object>) map), subscriber);
    }

    private void run(Observable<BaseResponse> observable, BaseSubscriber<BaseResponse> subscriber) {
        // Network work runs on the IO scheduler and the callbacks on the main thread, so
        // subscribers may touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
