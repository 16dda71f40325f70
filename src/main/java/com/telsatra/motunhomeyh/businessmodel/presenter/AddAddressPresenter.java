/*
 * Sends one address save request. It builds the base parameters with Netparameter, adds the form
 * fields, posts to UrlAddress.ADDRESS, and reports the outcome to the attached view.
 * FailMsg.showMsg decides success from the response code and message. Network errors and failed
 * responses both end in onFail.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.businessmodel.contract.AddAddressContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.Map;

/**
 * Saves an address: an empty id creates one, an existing id edits it.
 */
public class AddAddressPresenter extends BasePresenter<AddAddressContract.addAddressView> implements AddAddressContract.addAddressPresenter {
    Context mContext;

    public AddAddressPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Callers pass (area, isDefault, detail, gps "lng,lat", id, mobile, name).
     */
    @Override
    public void onAddAddress(String area, boolean isDefault, String detail, String gps, String id, String mobile, String name) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("area", area);
        // The server key for the default flag is "defaultX", sent as a boolean.
        map.put("defaultX", isDefault);
        map.put("detail", detail);
        map.put("gps", gps);
        map.put("id", id);
        map.put("mobile", mobile);
        map.put("name", name);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.ADDRESS, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // The error may be null, so it is checked before printing.
                if (e != null) {
                    e.printStackTrace();
                }
                // mView may be null once the view has detached while the request ran, so every
                // callback checks it.
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // showMsg's boolean result alone chooses between onSuccess and onFail.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onSuccess();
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
