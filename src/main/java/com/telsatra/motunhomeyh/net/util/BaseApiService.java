/*
 * Declares the three Retrofit calls that RetrofitClient sends every request through; each takes
 * its path per call through @Url and returns the BaseResponse envelope as an Observable.
 */
package com.telsatra.motunhomeyh.net.util;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BaseApiService {

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> post(@Url String url, @FieldMap Map<String, Object> map);

    @POST
    Observable<BaseResponse> post2(@Url String url, @Body Map<String, Object> map);

    @GET
    Observable<BaseResponse> get(@Url String url, @QueryMap Map<String, Object> map);
}
