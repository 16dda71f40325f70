/*
 * Fetches one page of mechanic records and hands it to the attached view. onGetDatList builds a
 * request map from the shared Netparameter base and adds the caller's size and skip. It posts the
 * map to FAVORMECHANICLIST and decodes the reply's data into a list of HomeBean.MechanicListBean.
 * The result goes to the view's onSuccess, and every failure path ends in onFail.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.FollowTechnicianContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class FollowTechnicianPresenter extends BasePresenter<FollowTechnicianContract.followTechnicianView>
        implements FollowTechnicianContract.followTechnicianPresenter {
    /**
     * Context used to build the parameter map, obtain the RetrofitClient instance and construct
     * each BaseSubscriber.
     */
    Context mContext;

    public FollowTechnicianPresenter(Context context) {
        this.mContext = context;
    }
    /**
     * 关注技师列表
     * Params: size, skip
     */
    @Override
    public void onGetDatList(int size, int skip){
        Map map = Netparameter.initParameter(mContext);
        // Both numbers are sent as strings by concatenation; for example, size 10 and skip 0
        // become "10" and "0".
        map.put("size",size+"");
        map.put("skip",skip+"");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.FAVORMECHANICLIST, map,
                new BaseSubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // The throwable may be null, so it is only printed when present; the view
                        // is told of the failure either way.
                        if (e != null) {
                            e.printStackTrace();
                        }
                        if (mView != null) {
                            mView.onFail();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse userBaseResponse) {
                        // The untyped data is re-encoded to JSON so it can be decoded again into
                        // the typed list below. A null data field encodes as "null", which Gson
                        // decodes back to a null list.
                        String json = new Gson().toJson(userBaseResponse.getData());
                        Log.e("tag" , "成功*********" + new Gson().toJson(userBaseResponse));
                        // The success branch runs only when FailMsg.showMsg returns true for the
                        // reply's code and message; otherwise the view gets onFail.
                        if (FailMsg.showMsg(mContext, userBaseResponse.getCode(),
                                userBaseResponse.getMessage())) {
                            List<HomeBean.MechanicListBean> list = new Gson().fromJson
                                    (json,  new TypeToken<List<HomeBean.MechanicListBean>>() {
                                    }.getType());
                            // mView can be null once no view is attached, so every callback into
                            // it is guarded.
                            if (mView != null) {
                                mView.onSuccess(list);
                            }
                        }else {
                            if (mView != null) {
                                mView.onFail();
                            }
                        }
                    }
                });
    }
}
