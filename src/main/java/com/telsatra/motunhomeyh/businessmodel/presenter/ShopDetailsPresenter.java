/*
 * Adds an item to the cart for the details view by posting goodsId and number to
 * UrlAddress.MALLCARTSAVE. It calls onAddCartSuccess when FailMsg.showMsg accepts the response,
 * and onFail on a rejected response or an error.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopDetailsContract;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailsPresenter extends BasePresenter<ShopDetailsContract.shopDetailsView> implements ShopDetailsContract.shopDetailsPresenter {
    /**
     * Set once in the constructor and passed to the client, the subscriber and FailMsg.
     */
    Context mContext;
    public ShopDetailsPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAddCart(String id, int number) {
        // Starts from an empty HashMap, so no Netparameter.initParameter fields are sent; Object
        // values let number go in as an int through post2.
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("goodsId",id);
        headMap.put("number",number);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MALLCARTSAVE, headMap, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }

                if (mView != null){
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Only the response code and message are checked; the data is logged but never
                // read.
                Log.e("tag", "成功*********"+ new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    if (mView != null){
                        mView.onAddCartSuccess();
                    }
                }else {
                    // A rejected response gives the same onFail, with no code, as a network error,
                    // and a null mView drops the result.
                    if (mView != null){
                        mView.onFail();
                    }
                }
            }
        });
    }
}
