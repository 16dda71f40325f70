/*
 * Loads what the user screen needs: the user's detail as a UserBean, plus the control flags and
 * version information, which are passed on unparsed. The three requests are independent and share
 * one argument-less onFail. When several run together, the view therefore cannot tell which one
 * failed, and it may see onFail more than once.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.UserBean;
import com.telsatra.motunhomeyh.businessmodel.contract.MyInfoContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.Map;

/**
 * The user's detail, and the feature and version flags, handed on as their raw JSON.
 */
public class MyInfoPresenter extends BasePresenter<MyInfoContract.myInfoView> implements MyInfoContract.myInfoPresenter {
    Context mContext;

    public MyInfoPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetData(String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // The id names whose detail is fetched; it is sent by POST, while the other two requests
        // here use GET.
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
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // A TypeToken of a non-generic class gives the same result as passing
                    // UserBean.class.
                    UserBean bean = new Gson().fromJson(json, new TypeToken<UserBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(bean);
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
    public void onControlData() {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // No extra parameters are added: the shared ones from Netparameter are the whole query.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CONTROL_DATA_URL, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The data is re-serialized so the view gets JSON text. If the server sends no
                // data, that text is the four characters null, not a Java null.
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onControlSuccess(json);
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
    public void onVersionData() {
        Map<String, String> map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.VERSION_DATA, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // A false result from FailMsg.showMsg ends in the same onFail as a network error,
                // so a failed version check looks to the view the same as a failed detail load.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onVersionSuccess(json);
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
