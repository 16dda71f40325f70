/*
 * Drives the home screen's network requests, with one method per request. Each method builds a
 * parameter map, sends it through RetrofitClient's base API and decodes the reply's data into the
 * type that its view callback expects. onGetHomeData and onPromotedListData replace a missing city
 * or position with fixed defaults before sending. onCategoryData differs: it uses GET, sends only
 * the type, and reports errors through onCategoryFail. The methods share only the context and
 * mView, so they can be called in any order.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeContract;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;
import com.telsatra.motunhomeyh.utils.CheckUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.homeView>
        implements HomeContract.homePresenter {
    /**
     * Context passed to the parameter builder, the Retrofit client and each subscriber; unlike the
     * sibling presenters, this field is public.
     */
    public Context mContext;

    public HomePresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 首页获取定位数据  Params: cityName 位置， position: 位置坐标
     */
    @Override
    public void onGetHomeData(String cityName) {
        // A null city, an empty string or the placeholder "未知" are all replaced by the same fixed
        // default city name.
        if (cityName == null || "".equals(cityName) || "未知".equals(cityName)) {
            cityName = "广州市";
        }
        // Position is read from shared preferences under the lnglat key, with the fixed coordinate
        // string passed as the default value.
        String position = BaseApplication.
                mSharedPrefConfigUtil.getString(SharedConstants.lnglat, "116.448915,40.028829");
        Map map = Netparameter.initParameter(mContext);
        map.put("cityName", cityName);
        map.put("position", position);
        // POST to HOMECONSUMER; the reply's data is one object, not a list.
        RetrofitClient.getInstance(mContext).createBaseApi()
                .post(UrlAddress.HOMECONSUMER, map,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse userBaseResponse) {
                        String json = new Gson().toJson(userBaseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(userBaseResponse));
                        if (FailMsg.showMsg(mContext, userBaseResponse.getCode(),
                                userBaseResponse.getMessage())) {
                            // The whole data payload decodes into a single HomeBean, which
                            // onSuccess receives.
                            HomeBean bean = new Gson().fromJson
                                    (json, new TypeToken<HomeBean>() {
                                    }.getType());
                            if (mView != null) {
                                mView.onSuccess(bean);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }

    /**
     * 首页推广列表 Params: cityName , position , type , skip , size
     */
    @Override
    public void onPromotedListData(String cityName, String position, String type) {
        Map map = Netparameter.initParameter(mContext);
        // When CheckUtils.checkStringNoNull rejects the city, the same default city used by
        // onGetHomeData is sent instead.
        if (!CheckUtils.checkStringNoNull(cityName)) {
            map.put("cityName", "广州市");
        } else {
            map.put("cityName", cityName);
        }
        // A rejected position falls back to the same coordinate string that onGetHomeData passes
        // as its preference default.
        if (!CheckUtils.checkStringNoNull(position)) {
            map.put("position", "116.448915,40.028829");
        } else {
            map.put("position", position);
        }
        // type is put without any check, so a null type goes into the map as null.
        map.put("type", type);
        // skip and size are fixed at "1" and "10", so each call requests that same page whatever
        // the caller wants.
        map.put("skip", "1");
        map.put("size", "10");
        RetrofitClient.getInstance(mContext).createBaseApi()
                .post(UrlAddress.PROMOTEDLIST, map,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse userBaseResponse) {
                        String json = new Gson().toJson(userBaseResponse.getData());
                        Log.e("jinkuan", "成功*********" + new Gson().toJson(userBaseResponse));
                        if (FailMsg.showMsg(mContext, userBaseResponse.getCode(),
                                userBaseResponse.getMessage())) {
                            // The reply decodes to the same MechanicListBean list type that
                            // FollowTechnicianPresenter uses, and it goes to onPromotedSuccess
                            // rather than onSuccess.
                            List<HomeBean.MechanicListBean> list = new Gson()
                                    .fromJson(json,
                                    new TypeToken<List<HomeBean.MechanicListBean>>() {
                                    }.getType());
                            if (mView != null) {
                                mView.onPromotedSuccess(list);
                            }
                        } else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }

    /**
     * 获取服务类别 Params: type
     */
    @Override
    public void onCategoryData(final String type) {
        // A plain HashMap is used here, so none of the shared Netparameter values are sent; only
        // type goes, as a GET query.
        Map map = new HashMap<String, Object>();
        map.put("type", type);
        RetrofitClient.getInstance(mContext).createBaseApi()
                .get(UrlAddress.CATEGORY_DICT, map,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            // Category errors use their own callback, so the view can tell them
                            // apart from home-data and promotion failures.
                            mView.onCategoryFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse userBaseResponse) {
                        String json = new Gson().toJson(userBaseResponse.getData());
                        Log.e("jinkuan", "onCategoryData...成功*********" + json);
                        if (FailMsg.showMsg(mContext, userBaseResponse.getCode(),
                                userBaseResponse.getMessage())) {
                            // The data decodes into a list of ServiceCategory, which is handed to
                            // onCategorySuccess.
                            List<ServiceCategory> list = new Gson().fromJson
                                    (json,  new TypeToken<List<ServiceCategory>>() {
                                    }.getType());
                            if (mView != null) {
                                mView.onCategorySuccess(list);
                            }
                        }
                    }
                });
    }
}
