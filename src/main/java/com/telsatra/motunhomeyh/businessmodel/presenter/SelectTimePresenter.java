/*
 * Fetches the bookable time slots for one date and passes them to the view. onGetData sends the
 * date by GET on top of the base parameters. A reply accepted by FailMsg.showMsg is rebuilt as a
 * list of TimesBean for onSuccess; any failure calls onFail().
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.TimesBean;
import com.telsatra.motunhomeyh.businessmodel.contract.SelectTimeContract;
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
 * The booking slots of a day.
 */
public class SelectTimePresenter extends BasePresenter<SelectTimeContract.selectTimeView> implements SelectTimeContract.selectTimePresenter {
    /**
     * Given at construction and used for the request and its subscriber.
     */
    Context mContext;

    public SelectTimePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetData(String date) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // The date is passed through unchanged; its format is left to the caller.
        map.put("date", date);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.RESVTIME, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Transport errors and rejected codes both end in onFail().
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
                // A false result from FailMsg.showMsg skips parsing entirely.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // Round trip through JSON lets Gson build the typed list of TimesBean.
                    List<TimesBean> list = new Gson().fromJson(json, new TypeToken<List<TimesBean>>() {
                    }.getType());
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
}
