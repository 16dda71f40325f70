/*
 * Loads the referral centre's summary and its ranking with two independent GET requests, each
 * built from Netparameter.initParameter with no extra fields. Both deliver through overloads of
 * mView.onSuccess: one takes a FanlizhongxinHomeBean and the other a list of
 * FanlizhongxinRankBean. Both report either kind of failure through the same argument-less onFail,
 * so a view that runs both cannot tell which one failed. The ranking request and its handling are
 * the same as in FanlizhongxinRankPresenter.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.FanlizhongxinHomeBean;
import com.telsatra.motunhomeyh.bean.FanlizhongxinRankBean;
import com.telsatra.motunhomeyh.businessmodel.contract.DistributionContract;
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
 * The referral centre's figures and the ranking.
 */
public class DistributionPresenter extends BasePresenter<DistributionContract.DistributionView> implements DistributionContract.DistributionPresenter {
    Context mContext;

    public DistributionPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onDistributionData() {
        Map<String, String> map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.SHAREHOME, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // A single object is expected here, parsed through a TypeToken of the bean
                    // class, so the overload of onSuccess that takes a bean is the one called
                    // below.
                    FanlizhongxinHomeBean bean = new Gson().fromJson(json, new TypeToken<FanlizhongxinHomeBean>() {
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
    public void onGetDataRank() {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // Uses the same endpoint and the same bare parameters as
        // FanlizhongxinRankPresenter.onGetDataRank, so both screens show the same ranking.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.SHARERANK, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Shares the argument-less onFail with the summary request.
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // Parsed into the typed list; its static type List<FanlizhongxinRankBean>
                    // makes the call below pick the list overload of onSuccess.
                    List<FanlizhongxinRankBean> list = new Gson().fromJson(json, new TypeToken<List<FanlizhongxinRankBean>>() {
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
