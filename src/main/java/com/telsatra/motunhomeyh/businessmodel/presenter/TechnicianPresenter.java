/*
 * Serves a technician listing through three independent requests. onGetData posts a city to
 * UrlAddress.LISTBYCITY and returns a list of ShopDetailsBean. onGetListData posts filter and
 * paging values to UrlAddress.MECHANICLIST and returns mechanics. onCategoryData sends a GET to
 * UrlAddress.CATEGORY_DICT and returns categories. Each response is accepted only when
 * FailMsg.showMsg returns true; its data is then re-serialized and parsed into a typed list for
 * the view. The two list requests report failure through onFail(0), and the category request
 * reports through its own onCategoryFail, so category failures arrive separately from list
 * failures.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechnicianPresenter extends BasePresenter<TechnicianContract.technicianView> implements TechnicianContract.technicianPresenter {
    /**
     * All three requests share this context for the client, their subscribers and FailMsg.showMsg.
     */
    Context mContext;

    public TechnicianPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetData(String city) {
        // The map starts from the one returned by Netparameter.initParameter, not from an empty
        // map, and the city is then added under "param".
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("param", city);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.LISTBYCITY, map, new BaseSubscriber<BaseResponse>(mContext) {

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
                String dataJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<ShopDetailsBean> shopDetailsBeanlist = new Gson().fromJson(dataJson, new TypeToken<List<ShopDetailsBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onGetShopSuccess(shopDetailsBeanlist);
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
    public void onGetListData(String city, String categoryId, List<String> merchantIdList, int size, int skip, int sort, String userPosition) {
        // The values are typed Object so merchantIdList can go in as a list beside the string
        // fields. This map is sent with post2, while the other requests use post or get.
        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        map.put("categoryId", categoryId);
        // city, categoryId, merchantIdList and userPosition are put exactly as passed, null
        // included.
        map.put("merchantIdList", merchantIdList);
        // Numbers are sent as strings: size 10, skip 2 and sort 1 become "10", "2" and
        // "1".
        map.put("size", "" + size);
        map.put("skip", "" + skip);
        map.put("sort", "" + sort);
        map.put("userPosition", userPosition);

        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.MECHANICLIST, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                String dataJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The mechanic list goes to onListTechnicianSuccess, while onGetData's shop
                    // list goes to onGetShopSuccess, so the view can tell the two results apart.
                    List<HomeBean.MechanicListBean> mechanicListBeans = new Gson().fromJson(dataJson, new TypeToken<List<HomeBean.MechanicListBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onListTechnicianSuccess(mechanicListBeans);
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
    public void onCategoryData(String categoryType) {
        Map<String, String> map = new HashMap<>();
        map.put("type", categoryType);
        // Unlike the two list requests, this one is a GET and carries only the type value.
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.CATEGORY_DICT, map, new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onCategoryFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String dataJson = new Gson().toJson(baseResponse.getData());
                // This handler logs only the data JSON, under its own tag, where the other
                // handlers log the whole response.
                Log.e("jinkuan", "onCategoryData..." + "成功*********" + dataJson);
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The TypeToken keeps the ServiceCategory element type, so each entry becomes
                    // a bean rather than a map.
                    List<ServiceCategory> serviceCategoryList = new Gson().fromJson(dataJson, new TypeToken<List<ServiceCategory>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onCategorySuccess(serviceCategoryList);
                    }
                } else {
                    if (mView != null) {
                        mView.onCategoryFail();
                    }
                }
            }
        });
    }
}
