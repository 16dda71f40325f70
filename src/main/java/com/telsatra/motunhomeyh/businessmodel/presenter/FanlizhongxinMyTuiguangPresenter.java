/*
 * Loads the caller's promotion figures with a single GET request built from
 * Netparameter.initParameter and passes the parsed FanlizhongxinMyTuiguangBean to the view. The
 * payload is turned back into JSON and parsed as that bean only after FailMsg.showMsg returns
 * true. Otherwise, and after a transport error, the view gets onFail.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.FanlizhongxinMyTuiguangBean;
import com.telsatra.motunhomeyh.businessmodel.contract.FanlizhongxinMyTuiguangContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.Map;

/**
 * The caller's promotion figures and promoted users.
 */
public class FanlizhongxinMyTuiguangPresenter extends BasePresenter<FanlizhongxinMyTuiguangContract.fanlizhongxinMyTuiguangView> implements FanlizhongxinMyTuiguangContract.fanlizhongxinMyTuiguangPresenter {
    Context mContext;

    public FanlizhongxinMyTuiguangPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onMyShareData() {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // No fields are added, so the request carries only what initParameter put in the map.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.SHAREMYTUIGUANG, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // A transport error is printed and ends here with no argument, the same
                    // callback as the false-code path below.
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The whole payload becomes one bean, so the figures and the promoted users
                    // reach the view together in a single callback.
                    FanlizhongxinMyTuiguangBean bean = new Gson().fromJson(json, new TypeToken<FanlizhongxinMyTuiguangBean>() {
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
}
