/*
 * Loads withdrawal information for the income screen: the payout account details and the history
 * of past withdrawals. onGetPayWithdraw sends a GET to PAYWITHDRAW with type "share" and decodes a
 * single WithdrawBean. onGetPayShowLog sends a GET to PAYSHARELOG with only the shared parameters
 * and decodes a list of PayShowLogBean. Both requests report errors and rejected codes through the
 * same onFail callback.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.PayShowLogBean;
import com.telsatra.motunhomeyh.bean.WithdrawBean;
import com.telsatra.motunhomeyh.businessmodel.contract.IncomeWithdrawContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class IncomeWithdrawPresenter extends BasePresenter<IncomeWithdrawContract.incomeWithdrawView>
        implements IncomeWithdrawContract.incomeWithdrawPresenter {
    /**
     * Context used for the parameter map, the Retrofit client and each subscriber.
     */
    Context mContext;

    public IncomeWithdrawPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 获取提现账户信息
     * NoParams
     */
    @Override
    public void onGetPayWithdraw() {
        Map map = Netparameter.initParameter(mContext);
        // The request type is fixed to "share"; callers cannot choose another.
        map.put("type", "share");
        RetrofitClient.getInstance(mContext).createBaseApi()
                .get(UrlAddress.PAYWITHDRAW, map,
                new BaseSubscriber<BaseResponse>(mContext) {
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
                    public void onNext(BaseResponse userBaseResponse) {
                        String json = new Gson().toJson(userBaseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(userBaseResponse));
                        if (FailMsg.showMsg(mContext, userBaseResponse.getCode(),
                                userBaseResponse.getMessage())) {
                            // The data payload decodes as one WithdrawBean object, which goes to
                            // onSuccess.
                            WithdrawBean bean = new Gson().fromJson(json,
                                    new TypeToken<WithdrawBean>() {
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

    /**
     * 获取提现记录
     * NoParams
     */
    @Override
    public void onGetPayShowLog() {
        // Only the shared Netparameter values are sent; no paging or filter is added, so the whole
        // log comes from one request.
        Map map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi()
                .get(UrlAddress.PAYSHARELOG, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    public void onNext(BaseResponse userBaseResponse) {
                        String json = new Gson().toJson(userBaseResponse.getData());
                        Log.e("tag", "成功*********" + new Gson().toJson(userBaseResponse));
                        // FailMsg.showMsg decides success from the code and message; a false
                        // result sends the view to onFail, the same callback used for network
                        // errors.
                        if (FailMsg.showMsg(mContext, userBaseResponse.getCode(),
                                userBaseResponse.getMessage())) {
                            // The log decodes into a list of PayShowLogBean; a null data field
                            // yields a null list, which onPayShowLogSuccess then receives.
                            List<PayShowLogBean> list = new Gson().fromJson(json,
                                    new TypeToken<List<PayShowLogBean>>() {
                                    }.getType());
                            if (mView != null) {
                                mView.onPayShowLogSuccess(list);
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
