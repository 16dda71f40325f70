/*
 * Requests one shop's details by id and gives the view either a ShopContentBean or onFail. Unlike
 * the mall presenters, its map starts from Netparameter.initParameter(mContext) and adds the id on
 * top. The map then goes through post to UrlAddress.USERDETAIL, and the response is checked and
 * parsed the same way the other presenters do it.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.ShopContentBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.Map;

/**
 * Loads one shop's details with its technicians and service items.
 */
public class ShopPresenter extends BasePresenter<ShopContract.shopView> implements ShopContract.shopPresenter {
    Context mContext;

    public ShopPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetShopDetails(String id) {
        // The shared base parameters come first; if they already held an "id" key, the put below
        // replaces it with this one.
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERDETAIL, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The payload is written to JSON and read back to become a typed ShopContentBean;
                // this happens only after FailMsg.showMsg accepts the code.
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    ShopContentBean bean = new Gson().fromJson(json, new TypeToken<ShopContentBean>() {
                    }.getType());
                    // A missing view drops the bean, so the call has no effect while the screen is
                    // detached.
                    if (mView != null) {
                        mView.onGetShopDetailsSuccess(bean);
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
