/*
 * Handles a shop's coupons: listing those available for a merchant and claiming one by id.
 * onGetList posts the merchant id together with a size of -1 to VALIDLIST through post2 and
 * decodes the reply into a list of YouhuijuanListBean. onLingqu sends the coupon id to GETCOUPON
 * and only checks the reply code. Both methods report failure through the same onFail, so the view
 * cannot tell which request failed.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;
import com.telsatra.motunhomeyh.businessmodel.contract.HomeYhjContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class HomeYhjPresenter extends BasePresenter<HomeYhjContract.homeYhjView>
        implements HomeYhjContract.homeYhjPresenter {
    /**
     * Context used for the parameter map, the Retrofit client and each subscriber.
     */
    Context mContext;

    public HomeYhjPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 获取商铺优惠券列表
     * Params:  merchantId
     */
    @Override
    public void onGetList(String merchantId) {
        Map map = Netparameter.initParameter(mContext);
        map.put("merchantId", merchantId);
        // Size is stored as the Integer -1, not as a string, so this map holds mixed value types.
        map.put("size", -1);
        // Sent with post2 rather than post; the same call is used for LoginPresenter's onSendCode.
        RetrofitClient.getInstance(mContext).createBaseApi()
                .post2(UrlAddress.VALIDLIST, map,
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
                            // Re-encoded data decodes into a list of YouhuijuanListBean; a null
                            // data field yields a null list.
                            List<YouhuijuanListBean> list = new Gson().fromJson(json,
                                    new TypeToken<List<YouhuijuanListBean>>() {
                                    }.getType());
                            if (mView != null) {
                                mView.onGetListSuccess(list);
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
     * 点击领取优惠券
     * Params: id
     */
    @Override
    public void onLingqu(String id) {
        Map map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // Claiming is a GET request that carries the shared parameters plus the coupon id.
        RetrofitClient.getInstance(mContext).createBaseApi()
                .get(UrlAddress.GETCOUPON, map,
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
                        // The reply's data is not read; only the code and message decide success.
                        Log.e("tag", "成功*********" + new Gson().toJson(userBaseResponse));
                        if (FailMsg.showMsg(mContext, userBaseResponse.getCode(),
                                userBaseResponse.getMessage())) {
                            if (mView != null) {
                                // onLingquSuccess takes no arguments, so the view has to refresh
                                // or update its own state after a claim.
                                mView.onLingquSuccess();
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
