/*
 * Feeds the door-service screen with three independent requests: the service categories of one
 * shop from the dictionary endpoint, a page of recommended items for a city and category, and the
 * shops of a city. Each request has its own success callback. All failures meet in onFail(int),
 * with the code naming the request, and a transport error and a false FailMsg.showMsg result give
 * the same code. The category request starts from an empty HashMap, the other two from
 * Netparameter.initParameter, and every parameter is sent as a string. The requests do not depend
 * on each other, so the view may start them in any order and the answers may come back in any
 * order.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;
import com.telsatra.motunhomeyh.businessmodel.contract.DoorServiceContract;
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

/**
 * A shop's service categories, the recommended items of a city and category (pages of 6), and the
 * shops of a city. Failures: onFail(0) shops, onFail(1) items, onFail(2) categories.
 */
public class DoorServicePresenter extends BasePresenter<DoorServiceContract.doorServiceView> implements DoorServiceContract.doorServicePresenter {
    Context mContext;

    public DoorServicePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetProjectType(String shopId) {
        // Uses a new map rather than initParameter, so only the dictionary type and merchantId are
        // sent with this request.
        Map<String, String> map = new HashMap<>();
        // A fixed dictionary type, narrowed to one shop's categories by merchantId.
        map.put("type", "massage_item_category");
        map.put("merchantId", shopId);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Code 2 marks the category request, in both failure paths.
                    mView.onFail(2);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<DictListByTypeBean> list = new Gson().fromJson(json, new TypeToken<List<DictListByTypeBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onMassageCategorySuccess(list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(2);
                    }
                }
            }
        });
    }

    /**
     * Callers pass (categoryId, city, name, skip, 0) and advance skip by 6.
     */
    @Override
    public void onGetProject(String categoryId, String city, String name, int skip, int sort) {
        // Every value below is turned into a string because this map holds only strings.
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("categoryId", categoryId);
        map.put("city", city);
        map.put("name", name);
        // The page size is fixed at 6, so the caller's skip must step by 6: 0 for the first page,
        // 6 for the second, and 12 for the third.
        map.put("size", "6");
        map.put("skip", skip + "");
        // Sort goes out as its decimal text, so 0 becomes "0".
        map.put("sort", sort + "");
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.HOME_ITEM_RECOMMED, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Code 1 marks the item request.
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<ProjectBean> list = new Gson().fromJson(json, new TypeToken<List<ProjectBean>>() {
                    }.getType());
                    if (mView != null) {
                        // Delivers one page; when skip is above 0, joining it with earlier pages
                        // is left to the view.
                        mView.onProjectSuccess(list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }
        });
    }

    @Override
    public void onGetShopData(String city) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // The city goes under the key param, not under city as in onGetProject.
        map.put("param", city);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.LISTBYCITY, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Code 0 marks the shop request.
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<ShopDetailsBean> list = new Gson().fromJson(json, new TypeToken<List<ShopDetailsBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onGetShopSuccess(list);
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
