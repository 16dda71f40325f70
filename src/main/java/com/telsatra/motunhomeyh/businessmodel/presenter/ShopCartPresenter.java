/*
 * Loads the shopping cart and posts cart changes for one view, forwarding the parsed ShopCartBean
 * list or a plain failure. Both requests build their maps from an empty HashMap rather than
 * Netparameter.initParameter, so only the fields listed here are sent. A view callback runs only
 * when mView is set, and the success callbacks run only when FailMsg.showMsg accepts the response.
 * Both requests share one onFail with no code, so the view cannot tell which request failed.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.ShopCartBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ShopCartContract;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartPresenter extends BasePresenter<ShopCartContract.shopCartView> implements ShopCartContract.shopCartPresenter {
    /**
     * Set once in the constructor and passed to the client, the subscriber and FailMsg.
     */
    Context mContext;
    public ShopCartPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSelectCartData() {
        // The map stays empty, so the cart list is fetched with no parameters at all.
        Map<String, String> headMap = new HashMap<>();
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.MALLCART, headMap, new BaseSubscriber<BaseResponse>(mContext) {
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
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********"+ new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    // The Gson round trip converts the untyped data into ShopCartBean items; null
                    // data gives a null list to onCartListSuccess.
                    List<ShopCartBean> list = new Gson().fromJson(json, new TypeToken<List<ShopCartBean>>() {}.getType());
                    if (mView != null){
                        mView.onCartListSuccess(list);
                    }
                }else {
                    if (mView != null){
                        mView.onFail();
                    }
                }
            }
        });
    }

    @Override
    public void onDelCartData(String id, int number) {
        Map<String, Object> headMap = new HashMap<>();
        headMap.put("goodsId",id);
        // number stays an int in the Object-valued map and goes to post2 unconverted, unlike the
        // String maps that use number+"".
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
                Log.e("tag", "成功*********"+ new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    if (mView != null){
                        mView.onDelSuccess();
                    }
                }else {
                    if (mView != null){
                        mView.onFail();
                    }
                }
            }
        });
    }
}
