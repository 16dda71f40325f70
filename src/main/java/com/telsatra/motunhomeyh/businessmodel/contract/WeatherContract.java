/*
 * Gets weather data in steps. onGetCityCode turns a city name into a code reported by
 * onCityCodeSuccess, and onGetWeather takes a city code and reports a WeatherBean.
 * onGetloadBingPic reports a picture URL, and all three requests share onFail.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.WeatherBean;

/**
 * Description: 获取天气信息
 */
public interface WeatherContract {
    interface weatherView extends BaseContract.BaseView {
        void onCityCodeSuccess(String city);
        void onBingPicSuccess(String url);
        void onWeatherSuccess(WeatherBean weatherBean);

        void onFail();
    }
    interface weatherPresenter extends BaseContract.BasePresenter<weatherView> {
        void onGetCityCode(String city);
        void onGetloadBingPic();
        void onGetWeather(String cityCode);
    }
}
