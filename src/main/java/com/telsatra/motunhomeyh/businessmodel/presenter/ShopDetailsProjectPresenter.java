/*
 * Loads one page of a shop's service items for a city. onGetData posts the city, the shop id, the
 * fixed page size and the offset. A reply accepted by FailMsg.showMsg becomes a list of
 * ProjectBean for onDataSuccess; any failure reports onFail(0).
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopDetailsProjectContract;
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
 * A page (Constants.SIZE) of one shop's service items in a city. Failures: onFail(0).
 */
public class ShopDetailsProjectPresenter extends BasePresenter<ShopDetailsProjectContract.shopDetailsView> implements ShopDetailsProjectContract.shopDetailsPresenter {
    /**
     * Given at construction and used for the map, the client and the subscriber.
     */
    Context mContext;

    public ShopDetailsProjectPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Callers pass (city, merchantId, skip).
     */
    @Override
    public void onGetData(String city, String companyId, int skip) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("city", city);
        // The value is sent under the key companyId, whatever the caller calls it.
        map.put("companyId", companyId);
        map.put("size", Constants.SIZE + "");
        // skip arrives as an int and is sent as text, so 20 becomes "20"; size is always
        // Constants.SIZE.
        map.put("skip", skip + "");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MESSAGEITEMLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // Round trip through JSON lets Gson rebuild the data as a list of ProjectBean.
                    List<ProjectBean> list = new Gson().fromJson(json, new TypeToken<List<ProjectBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onDataSuccess(list);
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
