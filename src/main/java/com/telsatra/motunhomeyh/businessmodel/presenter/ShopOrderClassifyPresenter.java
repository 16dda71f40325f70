/*
 * Runs the two network calls behind the mall order list: a filtered list query and a delete by id.
 * Each builds a small parameter map, posts it through RetrofitClient's post2 and reports back to
 * the attached view. The view gets onSuccess with the list or onDelSuccess after a delete. It gets
 * onFail for both transport errors and rejected response codes. The presenter keeps no state
 * between calls, so the view decides what to reload after a delete.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.ShopOrderBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopOrderClassifyContract;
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
 * The caller's mall orders of a state (-1 all), and deleting one.
 */
public class ShopOrderClassifyPresenter extends BasePresenter<ShopOrderClassifyContract.shopOrderclassifyView> implements ShopOrderClassifyContract.shopOrderclassifyPresenter {
    Context mContext;

    public ShopOrderClassifyPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void allOrderSelect(int status, String keyword) {
        // The map is typed Object so the int status can sit beside the keyword String; -1 asks for
        // all orders.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("keyword", keyword);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MALLORDERLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                // A missing view means the failure is dropped silently; nothing is retried.
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                // The list is parsed only when FailMsg.showMsg accepts the code. The TypeToken
                // carries List<ShopOrderBean>, so Gson builds elements of that type instead of
                // generic maps.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<ShopOrderBean> list = new Gson().fromJson(json, new TypeToken<List<ShopOrderBean>>() {
                    }.getType());
                    // The parsed list goes to the view as is; the view treats null as an empty
                    // list.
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

    @Override
    public void onDelOrder(String id) {
        Map<String, String> map = new HashMap<>();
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
                // The delete response body is never read. Success only means the code check
                // passed, and ShopOrderClassifyActivity reloads the list afterwards to show the
                // change.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onDelSuccess();
                    }
                } else {
                    // A rejected code and a transport error look the same to the view: both arrive
                    // as onFail with no detail.
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }
}
