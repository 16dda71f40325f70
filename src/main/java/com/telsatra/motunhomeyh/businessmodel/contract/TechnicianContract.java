/*
 * Drives a technician listing screen through three requests: shops for a city, service categories
 * for a type, and a filtered, paged and sorted technician list. Each request has its own success
 * callback. Categories also have their own failure callback, and other failures go to onFail with
 * a view type.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;

import java.util.List;

public interface TechnicianContract {

    interface technicianView extends BaseContract.BaseView {

        void onCategorySuccess(List<ServiceCategory> data);

        /**
         * Category failures come here rather than to onFail, so they carry no view type.
         */
        void onCategoryFail();

        void onFail(int viewType);

        void onListTechnicianSuccess(List<HomeBean.MechanicListBean> data);

        void onGetShopSuccess(List<ShopDetailsBean> data);
    }

    interface technicianPresenter extends BaseContract.BasePresenter<technicianView> {

        void onGetData(String city);

        void onCategoryData(String type);

        /**
         * The user's position is passed as one "lng,lat" string. size, skip and sort are ints
         * that the presenter sends as strings.
         */
        void onGetListData(String city,
                           String categoryId,
                           List<String> merchantIdList,
                           int size,
                           int skip,
                           int sort,
                           String userPosition);


    }

}
