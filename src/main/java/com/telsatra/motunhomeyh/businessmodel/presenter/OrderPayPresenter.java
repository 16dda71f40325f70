/*
 * Sends one payment request and reports the result to the attached view. onGetData starts from the
 * shared parameter map of Netparameter, adds the order id and password, picks one of three
 * endpoints by type and posts. The BaseSubscriber callback either hands the reply data to
 * onSuccess as a String or calls onFail. Nothing is kept between calls, so each payment attempt
 * stands alone.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderPayContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.Map;

/**
 * Pays an order: type 0 from the balance (a service order's id or a mall order's pay number),
 * 1 a service order through the payment app, 2 a mall order through the payment app.
 */
public class OrderPayPresenter extends BasePresenter<OrderPayContract.orderPayView> implements OrderPayContract.orderPayPresenter {
    /**
     * Given at construction; every request, subscriber and FailMsg check below uses it.
     */
    Context mContext;

    public OrderPayPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetData(String orderId, int type, String pwd) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("orderId", orderId);
        map.put("pwd", pwd);
        // Nested ternary: 0 picks PAYBALANCE, 1 picks PAYWXAPPPAY, and every other value, not just
        // 2, falls through to MALLPAY. pwd is sent whichever endpoint is chosen.
        String url = type == 0 ? UrlAddress.PAYBALANCE : type == 1 ? UrlAddress.PAYWXAPPPAY : UrlAddress.MALLPAY;
        RetrofitClient.getInstance(mContext).createBaseApi().post(url, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Transport and parse failures land here; the view still gets onFail when e is
                // null.
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data object is written back to JSON so that Gson can re-read it as the
                // target type below.
                String json = new Gson().toJson(baseResponse.getData());
                // Only when FailMsg.showMsg accepts the code and message is the data read;
                // otherwise the view gets onFail, the same as a network error.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    String data = new Gson().fromJson(json, new TypeToken<String>() {
                    }.getType());
                    // mView is checked because the view may be detached before the reply arrives.
                    if (mView != null) {
                        mView.onSuccess(data);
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
