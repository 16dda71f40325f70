/*
 * Creates one mall order with a single asynchronous request and passes the number the server
 * returns to the view's onCreateSuccess. Unlike most presenters here, it starts from an empty
 * HashMap instead of Netparameter.initParameter, so only the four fields set in onCreateOrder go
 * into the map. A false FailMsg.showMsg result or a transport error ends in onFail.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.ConfirmUpdateBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ConfirmOrderContract;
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
 * Places a mall order for the given goods to an address; the view gets the order's pay number.
 */
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.confirmOrderView> implements ConfirmOrderContract.confirmOrderPresenter {
    Context mContext;

    public ConfirmOrderPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Callers pass (address id, shop id, goods lines, verify).
     */
    @Override
    public void onCreateOrder(String addressId, String shopId, List<ConfirmUpdateBean> orderList, boolean verify) {
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", addressId);
        map.put("shopId", shopId);
        // The goods lines go in as ConfirmUpdateBean objects, which is why the map holds Object
        // values and the request uses post2.
        map.put("orderList", orderList);
        map.put("verify", verify);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MALLORDER, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // A TypeToken of String turns the payload back into the order number. If the
                    // payload is null, json holds the text null and parses back to a null
                    // orderNum, which reaches the view unchanged.
                    String orderNum = new Gson().fromJson(json, new TypeToken<String>() {
                    }.getType());
                    if (mView != null) {
                        mView.onCreateSuccess(orderNum);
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
