/*
 * Fetches the mall home data with an empty query and hands the view either a parsed ShopHomeBean
 * or a bare failure signal. The request goes through RetrofitClient with a BaseSubscriber. Its
 * onError handles transport failures, and its onNext checks the response code before parsing. Both
 * paths end in at most one view call, and that call is made only while a view is attached.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.ShopHomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopHomeContract;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The mall home: promoted and recommended goods.
 */
public class ShopHomePresenter extends BasePresenter<ShopHomeContract.shopHomeView> implements ShopHomeContract.shopHomePresenter {
    Context mContext;

    public ShopHomePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetHomeData() {
        // No parameters are put into this map, so the home request is not filtered by anything on
        // the caller's side.
        Map<String, String> map = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MALLGOODSHOME, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                // mView is checked on every callback because the response can arrive while no view
                // is attached; the result is then dropped.
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Whatever getData() holds is written back to JSON and read again through a
                // TypeToken, which turns it into a ShopHomeBean. The JSON is built before the code
                // check but is only parsed when the check passes.
                String json = new Gson().toJson(baseResponse.getData());
                // Only a true result from FailMsg.showMsg counts as success; any other result
                // reaches onFail with no data.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    ShopHomeBean bean = new Gson().fromJson(json, new TypeToken<ShopHomeBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onHomeSuccess(bean);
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
