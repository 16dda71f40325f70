/*
 * Looks up the technicians who offer one service item in a city and hands them to the list view.
 * onGetListData posts the item id, the user's position and the city on top of the base parameters.
 * A reply accepted by FailMsg.showMsg is rebuilt as a list of HomeBean.MechanicListBean; any
 * failure reports onFail(0). No size or skip is sent, so unlike the shop lists this request is not
 * paged.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ProjectTechnicianContract;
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
 * The technicians of a city who offer a service item. Failures: onFail(0).
 */
public class ProjectTechnicianPresenter extends BasePresenter<ProjectTechnicianContract.technicianView> implements ProjectTechnicianContract.technicianPresenter {
    /**
     * Given at construction and used for the parameter map, the client and the subscriber.
     */
    Context mContext;

    public ProjectTechnicianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Callers pass (itemId, lnglat, city).
     */
    @Override
    public void onGetListData(String itemId, String userPosition, String city) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("itemId", itemId);
        // userPosition is sent as given; the method neither splits nor checks it.
        map.put("userPosition", userPosition);
        map.put("city", city);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERLISTBYITEM, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Errors report code 0, the same code as a rejected reply.
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data is written back to JSON so Gson can rebuild the typed list.
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The element type is the nested HomeBean.MechanicListBean, the same type
                    // ShopDetailsTechnicianPresenter rebuilds.
                    List<HomeBean.MechanicListBean> list = new Gson().fromJson(json, new TypeToken<List<HomeBean.MechanicListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onListTechnicianSuccess(list);
                    }
                } else {
                    // A false result from FailMsg.showMsg skips parsing and only reports
                    // onFail(0).
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }
            }
        });
    }
}
