/*
 * Loads one page of the technicians who belong to a set of shops in a city. Unlike the other
 * presenters, onGetListData builds a plain HashMap instead of starting from
 * Netparameter.initParameter, so only its five keys are sent. It posts through post2 because the
 * map mixes a List with strings. Accepted replies become HomeBean.MechanicListBean rows for
 * onListTechnicianSuccess; failures call onFail(0).
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopDetailsTechnicianContract;
import com.telsatra.motunhomeyh.config.Constants;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page (Constants.SIZE) of the technicians of the given shops in a city. Failures: onFail(0).
 */
public class ShopDetailsTechnicianPresenter extends BasePresenter<ShopDetailsTechnicianContract.technicianView> implements ShopDetailsTechnicianContract.technicianPresenter {
    /**
     * Given at construction and used for the client and the subscriber.
     */
    Context mContext;

    public ShopDetailsTechnicianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Callers pass (city, [merchantId], skip, lnglat).
     */
    @Override
    public void onGetListData(String city, List<String> merchantIdList, int skip, String userPosition) {
        // Starts empty: none of the base parameters that the other requests carry are added here.
        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        // The list goes in as a List object, not joined into one string, and is passed on
        // unchanged.
        map.put("merchantIdList", merchantIdList);
        // size and skip are turned into strings, so skip 10 becomes "10".
        map.put("size", "" + Constants.SIZE);
        map.put("skip", "" + skip);
        map.put("userPosition", userPosition);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Errors report code 0, the same code as a rejected reply.
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                // A false result from FailMsg.showMsg skips parsing and only reports onFail(0).
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<HomeBean.MechanicListBean> list = new Gson().fromJson(json, new TypeToken<List<HomeBean.MechanicListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onListTechnicianSuccess(list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }
            }
        });
    }
}
