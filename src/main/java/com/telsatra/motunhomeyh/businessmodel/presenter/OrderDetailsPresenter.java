/*
 * Works on one service order by id. onGetDetailsData reads it with a GET, and three POST actions
 * cancel, finish or delete it. Every request starts from Netparameter's shared parameters plus the
 * id. Both network errors and a false FailMsg.showMsg result go to that request's onFail number.
 * Nothing is cached, and the presenter never reloads the details after an action, so the view must
 * call onGetDetailsData itself to see the new state.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.OrderDetailsBean;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderDetailsContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.Map;

/**
 * One service order of the caller with its log, and its actions. Failures: onFail(0) details,
 * (1) cancel, (2) finish, (3) delete.
 */
public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.orderDetailsView> implements OrderDetailsContract.orderDetailsPresenter {
    Context mContext;

    public OrderDetailsPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetDetailsData(String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // Only this read uses GET; the three actions below POST the same id to their own
        // addresses.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ORDERORDER, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                    // A TypeToken of a plain class behaves like OrderDetailsBean.class; the whole
                    // answer becomes one bean.
                    OrderDetailsBean bean = new Gson().fromJson(json, new TypeToken<OrderDetailsBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(bean);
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
    public void onCancelOrder(String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERCANCEL, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // The actions carry back no data, so success is decided by FailMsg.showMsg alone.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onCancelSuccess();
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
    public void onFinishOrder(String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDEREND, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // Finish has the same shape as cancel and differs only in address, success
                // callback and failure code 2.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onFinishSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(2);
                    }
                }
            }
        });
    }

    @Override
    public void onDelOrder(String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // Each action call sends its own request; two calls for the same id give two answers and
        // two callbacks.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERDELETE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(3);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Delete reports success through onDelSuccess and failure with code 3, the same
                // code for a server refusal and for a network error.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onDelSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(3);
                    }
                }
            }
        });
    }
}
