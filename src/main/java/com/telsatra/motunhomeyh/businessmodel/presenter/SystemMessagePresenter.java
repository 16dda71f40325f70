/*
 * Sends a GET request with no parameters to UrlAddress.LATESTANNOUNCE and passes the result to the
 * attached view. The response is parsed into one MessageBean only when FailMsg.showMsg returns
 * true for its code and message. A rejected code and a transport error both end in mView.onFail().
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.MessageBean;
import com.telsatra.motunhomeyh.businessmodel.contract.SystemMessageContract;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.systemMessageView> implements SystemMessageContract.systemMessagePresenter {
    /**
     * The presenter keeps this context for its whole lifetime and passes it to RetrofitClient, to
     * the subscriber and to FailMsg.showMsg.
     */
    Context mContext;

    public SystemMessagePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetData() {
        // The map stays empty, so the request carries no query parameters.
        Map<String, String> map = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.LATESTANNOUNCE,map,new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }
                if (mView != null){
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data field is written back to JSON text so Gson can read it again below as a
                // typed MessageBean.
                String dataJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    MessageBean messageBean = new Gson().fromJson(dataJson, new TypeToken<MessageBean>() {
                    }.getType());
                    // mView may be null when the response arrives, so each view call is guarded.
                    if (mView != null) {
                        mView.onSuccess(messageBean);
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
