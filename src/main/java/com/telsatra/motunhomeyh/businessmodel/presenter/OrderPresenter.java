/*
 * Drives the service-order screen with one paged list query and four per-order actions. Each
 * method builds a fresh map from Netparameter.initParameter, adds its own keys and sends one
 * request through RetrofitClient. All five follow the same reply rule: FailMsg.showMsg decides
 * success. A rejected reply and a transport error both end in onFail with that method's own code,
 * so a single view callback can tell which request failed. Requests are not tracked, so
 * overlapping calls each report on their own.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.OrderListBean;
import com.telsatra.motunhomeyh.businessmodel.contract.OrderContract;
import com.telsatra.motunhomeyh.config.Constants;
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
 * The caller's service orders by status (-1 all), a page (Constants.SIZE) from skip, and their
 * actions. Failures: onFail(0) list, (1) cancel, (2) delete, (3) cancel fee, (4) finish.
 */
public class OrderPresenter extends BasePresenter<OrderContract.orderView> implements OrderContract.orderPresenter {
    /**
     * Given at construction and used by every request, subscriber and FailMsg check.
     */
    Context mContext;

    public OrderPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onOrderListData(int status, String skip) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // status is sent as text, so -1 becomes "-1". skip is already a string and passes through
        // unchanged.
        map.put("status", status + "");
        map.put("skip", skip);
        // Page size is not a parameter: every list call asks for Constants.SIZE rows.
        map.put("size", Constants.SIZE + "");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Network or parse errors report code 0, the same code as a rejected list reply.
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data is written back to JSON so Gson can rebuild it as a list of
                // OrderListBean.
                String json = new Gson().toJson(baseResponse.getData());
                // A false result from FailMsg.showMsg skips parsing and reports onFail(0).
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<OrderListBean> list = new Gson().fromJson(json, new TypeToken<List<OrderListBean>>() {
                    }.getType());
                    // mView may be null if the view detached while the request was in flight.
                    if (mView != null) {
                        mView.onGetOrderListSuccess(list);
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
        // Cancel, delete and finish send only the order id on top of the base parameters.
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
                // The reply data is never read here; success depends on the code alone, and
                // onCancelSuccess carries no payload.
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
    public void onDelOrder(String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ORDERDELETE, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                // Same pattern as cancel: the code alone decides, onDelSuccess has no payload, and
                // failure code 2 covers both error paths.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onDelSuccess();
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
    public void onCancelFee(String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // Unlike the other actions this one is a GET; the id still travels in the parameter map.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CANCELFEE, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The data is read as an Integer and unboxed into int before it reaches
                    // onCancelFeeSuccess.
                    int fee = new Gson().fromJson(json, new TypeToken<Integer>() {
                    }.getType());
                    if (mView != null) {
                        mView.onCancelFeeSuccess(fee);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(3);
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
                    mView.onFail(4);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Finish follows the cancel pattern: the code alone decides, onFinishSuccess has
                // no payload, and failure code 4 covers both error paths.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onFinishSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(4);
                    }
                }
            }
        });
    }
}
