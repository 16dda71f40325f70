/*
 * Backs the booking flow for a service item with four independent requests: an order's details,
 * submitting a new order, the coupons valid for a technician, and the fare. Each method seeds a
 * parameter map and sends it with RetrofitClient. Once FailMsg.showMsg accepts the reply, Gson
 * rebuilds the data into the bean the view expects. Every failure, whether a transport error or a
 * rejected code, goes to the same argument-less onFail(), so the view cannot tell which of the
 * four requests failed. The coupon request alone sends an Object-valued map through post2.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.FareBean;
import com.telsatra.motunhomeyh.bean.OrderDetailsBean;
import com.telsatra.motunhomeyh.bean.PlaceOrderBean;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;
import com.telsatra.motunhomeyh.businessmodel.contract.PlaceOrderContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

/**
 * Booking a service item: an order's details, placing the order, the coupons usable with a
 * technician, and the fare.
 */
public class PlaceOrderPresenter extends BasePresenter<PlaceOrderContract.placeOrderView> implements PlaceOrderContract.placeOrderPresenter {
    /**
     * Given at construction and shared by all four requests and their subscribers.
     */
    Context mContext;

    public PlaceOrderPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetDetailsData(String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // Details are fetched with GET by order id, and a successful reply is rebuilt as one
        // OrderDetailsBean.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ORDERORDER, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Transport and parse errors end in onFail() just like a reply rejected by
                // FailMsg.showMsg.
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Round trip through JSON lets Gson convert the untyped data into the target bean.
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    OrderDetailsBean bean = new Gson().fromJson(json, new TypeToken<OrderDetailsBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onDetailsSuccess(bean);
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
     * Every argument is copied into the map under its own name, so the server gets exactly what
     * the caller passed. technicianType is the only int and is sent as text, so 2 becomes "2".
     */
    @Override
    public void onSubmit(String merchantId, String massageItemId, String mechanicId, int technicianType,
                         String appointmentTime, String couponId, String serviceNumber, String remark,
                         String longitude, String latitude, String address) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        map.put("massageItemId", massageItemId);
        map.put("mechanicId", mechanicId);
        map.put("technicianType", technicianType + "");
        map.put("appointmentTime", appointmentTime);
        map.put("couponId", couponId);
        map.put("serviceNumber", serviceNumber);
        map.put("remark", remark);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("address", address);
        // The order is created with POST; a successful reply is rebuilt as PlaceOrderBean and
        // passed to onSuccess.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDER, map, new BaseSubscriber<BaseResponse>(mContext) {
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
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                // A false result from FailMsg.showMsg means no order bean is parsed and the view
                // only gets onFail().
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    PlaceOrderBean bean = new Gson().fromJson(json, new TypeToken<PlaceOrderBean>() {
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

    @Override
    public void onGetYouHuiJuanData(String mechanicId) {
        // This map holds Object values so that size can stay a number, unlike the string-only maps
        // of the other requests.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("mechanicId", mechanicId);
        // -1 goes in as an Integer, not as the string "-1".
        map.put("size", -1);
        // post2 is used to match the Object-valued map; the other three requests use get or post
        // with string maps.
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.VALIDLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // An accepted reply is rebuilt as a list of YouhuijuanListBean for
                    // onYouHuiJuanSuccess.
                    List<YouhuijuanListBean> list = new Gson().fromJson(json, new TypeToken<List<YouhuijuanListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onYouHuiJuanSuccess(list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }

    @Override
    public void onOrderFare(String distance, String massageItemId, String merchantId) {
        // distance, item and merchant are all strings passed through as given; the fare comes back
        // by GET as a FareBean.
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("distance", distance);
        map.put("massageItemId", massageItemId);
        map.put("merchantId", merchantId);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ORDERFARE, map, new BaseSubscriber<BaseResponse>(mContext) {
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
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    FareBean bean = new Gson().fromJson(json, new TypeToken<FareBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onOrderFareSuccess(bean);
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
