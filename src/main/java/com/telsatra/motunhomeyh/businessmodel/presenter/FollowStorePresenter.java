/*
 * Fetches one page of the merchants the caller follows and hands it to the view. onGetDatList
 * starts from the shared request parameters, adds the paging pair and posts them to
 * FAVORMERCHANTLIST. When the answer arrives, the parsed list goes to the attached view, or else
 * onFail is called. Nothing is kept between calls, so each page request stands alone.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.FollowStoreBean;
import com.telsatra.motunhomeyh.businessmodel.contract.FollowStoreContract;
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
 * A page of the merchants the caller follows; (size, skip) as in FollowTechnicianPresenter.
 */
public class FollowStorePresenter extends BasePresenter<FollowStoreContract.followStoreView> implements FollowStoreContract.followStorePresenter {
    Context mContext;

    public FollowStorePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetDatList(int size, int skip) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // Both numbers are sent as decimal text, so size 10 and skip 20 become "10" and "20" in
        // the form.
        map.put("size", size + "");
        map.put("skip", skip + "");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.FAVORMERCHANTLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // The error can arrive as null, so it is printed only when present; the view is
                // told of the failure either way.
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data is turned back into JSON text so Gson can rebuild it as the typed list;
                // on the failure branch this text goes unused.
                String json = new Gson().toJson(baseResponse.getData());
                // Only a true result from FailMsg.showMsg, which receives the answer's code and
                // message, counts as success; anything else ends in onFail, just like a transport
                // error.
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<FollowStoreBean> list = new Gson().fromJson(json, new TypeToken<List<FollowStoreBean>>() {
                    }.getType());
                    // The answer arrives after the call returns, so the view is checked again in
                    // case none is attached by then.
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
