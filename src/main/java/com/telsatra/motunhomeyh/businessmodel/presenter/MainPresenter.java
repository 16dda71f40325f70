/*
 * Handles the install channel in two directions against the same CHANNEL address. onChannel posts
 * an id and only signals success. onGetChannel reads with a GET by code and returns one text
 * value. Both report through the view's single onFail, told apart by the number passed, so a view
 * that calls both must check that number.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.businessmodel.contract.MainContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.Map;

/**
 * The install channel: reported once, or read back by its code. onFail codes: 0 report, 1 read.
 */
public class MainPresenter extends BasePresenter<MainContract.mainView> implements MainContract.mainPresenter {
    Context mContext;

    public MainPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onChannel(String id) {
        // The id is added on top of whatever Netparameter puts in for every request.
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // This POST and the GET in onGetChannel go to the same address; the HTTP method is what
        // separates reporting from reading.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.CHANNEL, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Any data in the answer is ignored; a true result from FailMsg.showMsg is all
                // that is needed to call onChannelSuccess.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onChannelSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }
            }
        });
    }

    @Override
    public void onGetChannel(String code) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("code", code);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CHANNEL, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // Parsing the re-serialized data as String strips the JSON quoting. A data
                    // value abc becomes the text "abc" with quotes and parses back to abc. Absent
                    // data becomes the text null and parses to a Java null, which the view then
                    // receives.
                    String data = new Gson().fromJson(json, String.class);
                    if (mView != null) {
                        mView.onGetAddressSuccess(data);
                    }
                } else {
                    if (mView != null) {
                        // A read failure always reports 1, whether the server refused or the
                        // network failed, so the view cannot tell these two cases apart.
                        mView.onFail(1);
                    }
                }
            }
        });
    }
}
