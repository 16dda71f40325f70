/*
 * Loads one mall order by id and deletes it, reporting to the details view. onGetData sends a GET
 * to UrlAddress.MALLORDER and converts the payload to ShopOrderDetailsBean. onDelOrder posts the
 * same id to the same delete address the order list uses, and signals only success or failure. In
 * both, transport errors and rejected codes end in onFail, and every view call is skipped when no
 * view is attached.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.ShopOrderDetailsBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopOrderDetailsContract;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * One mall order of the caller, and its deletion.
 */
public class ShopOrderDetailsPresenter extends BasePresenter<ShopOrderDetailsContract.shopOrderDetailsView> implements ShopOrderDetailsContract.shopOrderDetailsPresenter {
    Context mContext;

    public ShopOrderDetailsPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetData(String id) {
        Map<String, String> map = new HashMap<>();
        // The order is chosen only by this id; no other parameter is sent with the GET.
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MALLORDER, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The payload is written to JSON and read back through a TypeToken to get a typed
                // ShopOrderDetailsBean. The JSON is built before the code check but only parsed
                // once the check passes.
                String json = new Gson().toJson(baseResponse.getData());
                // FailMsg.showMsg decides success from the code and message; a false result skips
                // parsing and calls onFail.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    ShopOrderDetailsBean bean = new Gson().fromJson(json, new TypeToken<ShopOrderDetailsBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onDataSuccess(bean);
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
    public void onDelOrder(String id) {
        Map<String, String> map = new HashMap<>();
        // Same key and address as ShopOrderClassifyPresenter.onDelOrder, so a delete from either
        // screen goes to the same endpoint.
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MALLORDERDELETE, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // Nothing from the delete response is read; the view gets only onDelSuccess or
                // onFail.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onDelSuccess();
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
