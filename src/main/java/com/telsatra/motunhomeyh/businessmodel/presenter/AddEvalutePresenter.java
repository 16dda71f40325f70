/*
 * Loads the review tag choices from the dictionary endpoint and submits an order review, each as
 * one asynchronous request whose map starts from Netparameter.initParameter and adds its own
 * fields. Both requests report back through mView. A true FailMsg.showMsg result leads to the
 * success callback. A false result or a transport error leads to onFail, which takes no argument,
 * so a view that runs both requests cannot tell which one failed. Nothing is kept between calls
 * besides the Context.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.AddEvaluteContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The review tags from the dictionary, and the review of a finished order.
 */
public class AddEvalutePresenter extends BasePresenter<AddEvaluteContract.addEvaluteView> implements AddEvaluteContract.addEvalutePresenter {
    /**
     * The Context is passed to the parameter builder, the Retrofit client, each BaseSubscriber and
     * FailMsg, and is held for as long as the presenter lives.
     */
    Context mContext;

    public AddEvalutePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetBiaoQian(String type) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("type", type);
        // The dictionary type is the only field added to the common map, and the answer arrives
        // later in one of the two callbacks below.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                // Each callback reaches the view only through a null check on mView, so nothing is
                // delivered while mView is null.
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The payload is turned back into JSON before the code check so that it can be
                // parsed into typed beans; when the check fails, this string goes unused.
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The anonymous TypeToken subclass keeps the List<DictListByTypeBean> element
                    // type that erasure would otherwise lose. Declaring the result as an ArrayList
                    // works because Gson builds an ArrayList for a List type.
                    ArrayList<DictListByTypeBean> list = new Gson().fromJson(json, new TypeToken<List<DictListByTypeBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onGetDictListByTypeSuccess(list);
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
    public void onSubmit(boolean anonymity, String orderId, String content, String tags, String technicianScore) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // Joining with an empty string turns the flag into the text "true" or "false", since this
        // map holds only strings.
        map.put("anonymity", anonymity + "");
        map.put("orderId", orderId);
        map.put("content", content);
        map.put("tags", tags);
        // Tags and technicianScore are sent exactly as given, so their format is up to the caller.
        map.put("technicianScore", technicianScore);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.COMMENT, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // Only the result code is checked here; any data in the answer is ignored.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onSubmitSuccess();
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
