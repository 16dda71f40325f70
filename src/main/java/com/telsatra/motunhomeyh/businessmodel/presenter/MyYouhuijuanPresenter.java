/*
 * Loads one page of the caller's coupons for a given type. onGetData fills the shared parameters
 * with the type, the fixed page size and the skip value. It then sends a GET to MINECOUPON and
 * hands either the parsed list or onFail to the view. Nothing is stored between pages.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;
import com.telsatra.motunhomeyh.businessmodel.contract.MyYouhuijuanContract;
import com.telsatra.motunhomeyh.config.Constants;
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
 * A page (Constants.SIZE) of the caller's coupons in one state.
 */
public class MyYouhuijuanPresenter extends BasePresenter<MyYouhuijuanContract.myYouhuijuanView> implements MyYouhuijuanContract.myYouhuijuanPresenter {
    Context mContext;

    public MyYouhuijuanPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetData(String type, String skip) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("type", type);
        // The page size is fixed here from Constants.SIZE, so callers choose only the type and
        // skip.
        map.put("size", Constants.SIZE + "");
        // skip arrives as text and is sent unchanged, so the caller formats it; unlike
        // FollowStorePresenter, no int is converted here.
        map.put("skip", skip);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MINECOUPON, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // The elements are rebuilt as YouhuijuanListBean through the TypeToken; an
                    // empty JSON array gives an empty list, which reaches onSuccess, not onFail.
                    List<YouhuijuanListBean> list = new Gson().fromJson(json, new TypeToken<List<YouhuijuanListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(list);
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
