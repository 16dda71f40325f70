/*
 * Fetches service categories, a paged project list and shop details from the server for one view,
 * and reports each result back through that view's callbacks. Every request goes through
 * RetrofitClient's base API with a string parameter map and a BaseSubscriber that receives either
 * onError or onNext. In onNext the response data is turned into JSON with Gson and parsed into a
 * typed list only when FailMsg.showMsg returns true. Every view call is wrapped in a null check on
 * mView, so a result that comes back while no view is set is dropped.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;
import com.telsatra.motunhomeyh.businessmodel.contract.ServiceCategoryContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;
import com.telsatra.motunhomeyh.utils.CheckUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceCategoryPresenter extends BasePresenter<ServiceCategoryContract.ServiceCategoryView> implements ServiceCategoryContract.ServiceCategoryPresenter{
    /**
     * Set once in the constructor and passed to RetrofitClient, BaseSubscriber and FailMsg on
     * every request.
     */
    Context mContext;
    public ServiceCategoryPresenter(Context context) {
        this.mContext = context;
    }


    @Override
    public void onCategoryData(String type) {
        // Unlike the other two requests, this map starts empty rather than from
        // Netparameter.initParameter, so only the type parameter is sent.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("type",type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CATEGORY_DICT, hashMap, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }

                // onCategoryFail is reached from onError and from a response that FailMsg.showMsg
                // rejects.
                if (mView != null){
                    mView.onCategoryFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Serializing getData() and parsing it back with a TypeToken turns whatever
                // structure the response holds into ServiceCategory objects; if the data is null,
                // Gson writes "null" and fromJson returns null, so the view can receive a null
                // list.
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("debuglog", "onCategoryData...成功*********"+json);
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    List<ServiceCategory> listType = new Gson().fromJson(json, new TypeToken<List<ServiceCategory>>() {}.getType());
                    if (mView != null){
                        mView.onCategorySuccess(listType);
                    }
                }else {
                    if (mView != null){
                        mView.onCategoryFail();
                    }
                }
            }
        });
    }

    @Override
    public void onGetListData(String city, String categoryId, String companyId, int size, int skip, int sort) {
        // Starts from the map Netparameter.initParameter builds for this context and adds the
        // query fields to it.
        Map<String, String> headMap = Netparameter.initParameter(mContext);
        // A city that fails CheckUtils.checkStringNoNull is replaced by a fixed default city name,
        // so the city key is always sent.
        if (CheckUtils.checkStringNoNull(city)){
            headMap.put("city",city);
        }else {
            headMap.put("city","广州市");
        }
        headMap.put("categoryId", categoryId);
        headMap.put("companyId", companyId);
        // Paging and sort values are sent as decimal text, e.g. size 10, skip 20 and sort 0 become
        // "10", "20" and "0"; categoryId and companyId go in as given.
        headMap.put("size", size+"");
        headMap.put("skip", skip+"");
        headMap.put("sort", sort+"");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.MESSAGEITEMLIST, headMap, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }
                if (mView != null){
                    // Code 1 marks a project-list failure, both on error and on a rejected
                    // response, while the shop request reports 0, so a view sharing onFail can
                    // tell the two apart.
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    List<ProjectBean> listType = new Gson().fromJson(json, new TypeToken<List<ProjectBean>>() {}.getType());
                    if (mView != null){
                        mView.onProjectSuccess(listType);
                    }
                }else {
                    if (mView != null){
                        mView.onFail(1);
                    }
                }
            }
        });
    }

    /**
     * Sends one param string along with the base parameters to UrlAddress.LISTBYCITY and hands the
     * parsed ShopDetailsBean list to onGetShopSuccess.
     */
    @Override
    public void onGetShopData(String param) {
        Map<String, String> headMap = Netparameter.initParameter(mContext);
        headMap.put("param", param);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.LISTBYCITY, headMap, new BaseSubscriber<BaseResponse>(mContext) {
            // A failure here, or a response that FailMsg.showMsg rejects, reaches the view as
            // onFail(0).
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }
                if (mView != null){
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                // The whole response is logged before the code check, so rejected responses are
                // logged too.
                Log.e("tag", "成功*********"+ new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    List<ShopDetailsBean> listType = new Gson().fromJson(json, new TypeToken<List<ShopDetailsBean>>() {}.getType());
                    if (mView != null){
                        mView.onGetShopSuccess(listType);
                    }
                }else {
                    if (mView != null){
                        mView.onFail(0);
                    }
                }
            }
        });
    }
}
