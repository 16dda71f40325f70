/*
 * Pairs a view and its presenter for a service screen that loads project types for a shop, project
 * lists for a city and shops for a city.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;

import java.util.List;

public interface DoorServiceContract {
    interface doorServiceView extends BaseContract.BaseView{
        /**
         * This is the view's only failure callback, and it sits beside three data callbacks.
         */
        void onFail(int code);
        void onProjectSuccess(List<ProjectBean> data);
        void onGetShopSuccess(List<ShopDetailsBean> data);
        void onMassageCategorySuccess(List<DictListByTypeBean> data);
    }

    interface doorServicePresenter extends BaseContract.BasePresenter<doorServiceView>{
        void onGetProjectType(String shopId);
        /**
         * skip and sort are ints, and the city must be passed again on each call.
         */
        void onGetProject(String categoryId, String city, String name, int skip,int sort);

        /**
         * Takes city as a String and has no paging arguments, unlike onGetProject.
         */
        void onGetShopData(String city);
    }
}
