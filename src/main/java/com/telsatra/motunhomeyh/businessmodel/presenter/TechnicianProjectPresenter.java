/*
 * Sends a GET to UrlAddress.LISTBYMECHNIC for one technician's projects and hands them to the view
 * as a list of ProjectBean. The query starts from the map built by Netparameter.initParameter,
 * plus the id under "mechanicId". A transport error and a code rejected by FailMsg.showMsg both
 * end in mView.onFail(0).
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianProjectContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

public class TechnicianProjectPresenter extends BasePresenter<TechnicianProjectContract.shopDetailsView> implements TechnicianProjectContract.shopDetailsPresenter {
    Context mContext;

    public TechnicianProjectPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetData(String id) {
        // This is the same base map that TechnicianPresenter.onGetData uses. The id is added on
        // top of whatever it holds and replaces any existing "mechanicId" entry.
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("mechanicId", id);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.LISTBYMECHNIC, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                // The data field is turned back into JSON so Gson can read it as
                // List<ProjectBean>. An empty data array gives an empty list.
                String dataJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<ProjectBean> projectBeanList = new Gson().fromJson(dataJson, new TypeToken<List<ProjectBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onDataSuccess(projectBeanList);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }
            }
        });
    }
}
