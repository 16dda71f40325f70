/*
 * Lists the caller's addresses, deletes one, and marks one as default, each through one
 * asynchronous request whose map starts from Netparameter.initParameter. The three requests share
 * one failure callback, and its integer argument tells the view which request failed. A transport
 * error and a false FailMsg.showMsg result give the same code, so a view that retries must switch
 * on that integer. Each request has its own success callback, and only the list request parses
 * data. A delete or a default change does not reload the list, so the view must call onGetData
 * again itself to see fresh data.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.AddressBean;
import com.telsatra.motunhomeyh.businessmodel.contract.AddressListContract;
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
 * The caller's addresses. onFail codes: 0 list, 1 delete, 2 set default.
 */
public class AddressListPresenter extends BasePresenter<AddressListContract.addressListView> implements AddressListContract.addressListPresenter {
    Context mContext;

    public AddressListPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetData() {
        // No fields are added beyond what initParameter puts in the map.
        Map<String, String> map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ADDRESS, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Code 0 marks the list request, and it is used in both failure paths.
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // Parsing through a TypeToken makes the list hold AddressBean objects rather
                    // than Gson's generic maps.
                    List<AddressBean> list = new Gson().fromJson(json, new TypeToken<List<AddressBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(list);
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
    public void onDelAddress(String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // The id picks the address to delete and is sent without any check, so an empty id goes
        // out as given.
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.DELETEADDRESS, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Code 1 marks the delete request, in both failure paths.
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        // The view is told only that the delete succeeded; the list is not
                        // reloaded here.
                        mView.onDelSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }
        });
    }

    @Override
    public void onSetDefault(String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // The id picks the address to make default and is sent without any check.
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.DEFAULTADDRESS, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Code 2 marks the default request, in both failure paths.
                    mView.onFail(2);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onSetDefaultSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(2);
                    }
                }
            }
        });
    }
}
