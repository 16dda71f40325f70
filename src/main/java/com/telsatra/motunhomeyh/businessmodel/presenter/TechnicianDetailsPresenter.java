/*
 * Drives a technician detail screen with two POST requests. onGetData loads one technician from
 * UrlAddress.USERDETAIL as a HomeBean.MechanicListBean. onFollowData sends a follow or unfollow
 * flag to UrlAddress.FAVORMECHANIC. Both requests fail the same two ways, a transport error or a
 * code rejected by FailMsg.showMsg, and each failure calls mView.onFail with a number that tells
 * the requests apart: 0 for the follow call and 1 for the detail load.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianDetailsContract;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class TechnicianDetailsPresenter extends BasePresenter<TechnicianDetailsContract.technicianDetailsView> implements TechnicianDetailsContract.technicianDetailsPresenter {
    /**
     * Both requests use this context for the client, their subscribers and FailMsg.showMsg.
     */
    Context mContext;

    public TechnicianDetailsPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onFollowData(boolean follow, String technicianId) {

        // follow is sent under "favor" as the text "true" or "false".
        Map<String, String> map = new HashMap<>();
        map.put("favor", "" + follow);
        map.put("id", technicianId);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.FAVORMECHANIC, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                // The follow response body is never read; only the boolean from FailMsg.showMsg
                // decides between onFollowSuccess and onFail(0).
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onFollowSuccess();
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
    public void onGetData(String technicianId, String userPosition) {
        // Both values are put as given, without the "" prefix used for favor.
        Map<String, String> map = new HashMap<>();
        map.put("id",technicianId);
        map.put("userPosition",userPosition);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERDETAIL,map,new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }
                if (mView != null){
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String dataJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The data is re-serialized and parsed into the nested MechanicListBean type,
                    // the same element type that TechnicianPresenter parses for its mechanic list.
                    HomeBean.MechanicListBean mechanicListBean = new Gson().fromJson(dataJson, new TypeToken<HomeBean.MechanicListBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onDataSuccess(mechanicListBean);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }
        });
    }
}
