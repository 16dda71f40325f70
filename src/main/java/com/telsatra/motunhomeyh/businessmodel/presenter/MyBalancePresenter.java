/*
 * Drives the balance screen with three independent requests: the current balance, the list of
 * recharge offers and the placing of a recharge order. Each one builds the shared parameters and
 * sends them. On the answer, it either hands the parsed result to the view or calls onFail with
 * its own number. The presenter keeps no state between requests, so they may be issued in any
 * order.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.RechargeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.MyBalanceContract;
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
 * The caller's balance, the recharge offers and a recharge order. onFail codes: 0 balance,
 * 1 offers, 2 recharge.
 */
public class MyBalancePresenter extends BasePresenter<MyBalanceContract.myBalanceView> implements MyBalanceContract.myBalancePresenter {
    Context mContext;

    public MyBalancePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetBalance() {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // No parameters beyond the shared ones are sent; the caller is identified only by what
        // Netparameter supplies.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.PAYBALANCE, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The balance reaches the view as text, not as a number. A JSON string value
                    // comes back without its quotes, and absent data arrives as null.
                    String balance = new Gson().fromJson(json, String.class);
                    if (mView != null) {
                        mView.onBalancceSuccess(balance);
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
    public void onGetData() {
        Map<String, String> map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.BALANCEDISCOUNTLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // The TypeToken keeps the element type, so the list holds RechargeBean objects
                    // rather than generic maps; an empty JSON array reaches onDataSuccess as an
                    // empty list.
                    List<RechargeBean> list = new Gson().fromJson(json, new TypeToken<List<RechargeBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onDataSuccess(list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }
        });
    }

    /**
     * The answer (the order to pay through the payment app) reaches the view as its raw JSON.
     */
    @Override
    public void onRecharge(int amount, String orderType, int payType) {
        // The map holds Object values here, so amount and payType go in as ints rather than being
        // turned into text with + "" as elsewhere; post2 is the call that accepts this map.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("amount", amount);
        map.put("orderType", orderType);
        // amount, orderType and payType are passed through unchecked; any limits on them are left
        // to the server.
        map.put("payType", payType);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.BALANCERECHARGE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(2);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // If the server sends no data, the success branch still hands the view the
                // four-character text null rather than a Java null, so the view has to handle that
                // case.
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onRechargeSuccess(json);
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
