/*
 * Loads weather data, a picture result and a city code for the weather view, and hands each result
 * to a callback on mView. onGetWeather and onGetloadBingPic send OkGo GET requests tagged with
 * this presenter and handle replies in JsonCallback subclasses. onGetCityCode goes through
 * RetrofitClient with a BaseSubscriber instead, and FailMsg judges the response code there. The
 * Context given to the constructor is shared by RetrofitClient, the subscriber and FailMsg. The
 * view is called only when a decoded value exists, or with onFail in the city-code path.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.WeatherBean;
import com.telsatra.motunhomeyh.businessmodel.contract.WeatherContract;
import com.telsatra.motunhomeyh.net.OkGoUtil.JsonCallback;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class WeatherPresenter extends BasePresenter<WeatherContract.weatherView>
  implements WeatherContract.weatherPresenter {
  /**
   * Set once in the constructor and used for the Retrofit request, its subscriber and the FailMsg
   * check in onGetCityCode.
   */
  Context mContext;

  public WeatherPresenter(Context context) {
    mContext = context;
  }

  @Override
  public void onGetWeather(String cityCode) {
    // cityCode is appended unencoded as the last path segment of the weather URL.
    OkGo.<WeatherBean>get("http://t.weather.itboy.net/api/weather/city/" + cityCode)
      .tag(this)
      .execute(
        new JsonCallback<WeatherBean>() {
          @Override
          public void onSuccess(
            com.lzy.okgo.model.Response<WeatherBean> response) {
            Gson gson = new Gson();
            // The already typed body is turned into its string form and decoded again with Gson,
            // so the view gets a new WeatherBean built from that string rather than the body
            // object itself.
            String data = response.body().toString();
            WeatherBean weatherBean = gson.fromJson(data, WeatherBean.class);
            // Gson returns null for empty input, and in that case the view is not called.
            if (weatherBean != null) {
              mView.onWeatherSuccess(weatherBean);
            }
          }

          @Override
          public void onError(com.lzy.okgo.model.Response<WeatherBean> response) {
          }

          @Override
          public void onFinish() {
            super.onFinish();
          }
        });
  }

  @Override
  public void onGetloadBingPic() {
    OkGo.<WeatherBean>get("http://bingpic.example/api/bing_pic")
      .tag(this)
      .execute(
        new JsonCallback<WeatherBean>() {
          @Override
          public void onSuccess(
            com.lzy.okgo.model.Response<WeatherBean> response) {
            // The view gets the body's string form as is, with no parsing.
            String data = response.body().toString();
            if (data != null) {
              mView.onBingPicSuccess(data);
            }
          }

          @Override
          public void onError(com.lzy.okgo.model.Response<WeatherBean> response) {
          }

          @Override
          public void onFinish() {
            super.onFinish();
          }
        });
  }

  @Override
  public void onGetCityCode(String city) {
    // The only request parameter is the city name under the key cityName.
    Map<String, String> map = new HashMap<>();
    map.put("cityName", city);
    RetrofitClient.getInstance(mContext)
      .createBaseApi()
      .get(
        UrlAddress.CITYCODE,
        map,
        new BaseSubscriber<BaseResponse>(mContext) {
          @Override
          public void onError(ExceptionHandle.ResponeThrowable e) {
            // The throwable can be null, so it is printed only when present, and the view is told
            // of the failure only while mView is set.
            if (null != e) {
              e.printStackTrace();
            }
            if (mView != null) {
              mView.onFail();
            }
          }

          @Override
          public void onNext(BaseResponse baseResponse) {
            Gson mGson = new Gson();
            // Gson re-serializes the data field and then decodes it as a String, which unwraps a
            // JSON string: data abc becomes "\"abc\"" and then abc again.
            String resultData = mGson.toJson(baseResponse.getData());
            Log.e("tag", "成功*********" + mGson.toJson(baseResponse));
            // A true result from FailMsg.showMsg for this code and message leads to
            // onCityCodeSuccess, and false leads to onFail.
            if (FailMsg.showMsg(WeatherPresenter.this.mContext,
              baseResponse.getCode(),
              baseResponse.getMessage())) {
              String data =
                        mGson.fromJson(
                          resultData, new TypeToken<String>() {}.getType());
              if (mView != null) {
                mView.onCityCodeSuccess(data);
              }
            } else {
              if (mView != null) {
                mView.onFail();
              }
            }
          }
        });
  }
}
