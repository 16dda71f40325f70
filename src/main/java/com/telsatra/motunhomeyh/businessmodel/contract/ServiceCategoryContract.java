/*
 * Pairs a view and its presenter for a category screen that loads a ProjectBean list, a
 * ServiceCategory list and a ShopDetailsBean list, two of them keyed by city.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;

import java.util.List;

public interface ServiceCategoryContract {
    interface ServiceCategoryView extends BaseContract.BaseView{
        void onProjectSuccess(List<ProjectBean> data);
        void onFail(int code);
        void onCategorySuccess(List<ServiceCategory> data);
        /**
         * Category loads have their own failure callback besides the int-coded onFail.
         */
        void onCategoryFail();
        void onGetShopSuccess(List<ShopDetailsBean> data);

    }

    interface ServiceCategoryPresenter extends BaseContract.BasePresenter<ServiceCategoryView> {
        /**
         * Unlike DoorServicePresenter.onGetProject, this method also takes size; size, skip and
         * sort are ints.
         */
        void onGetListData(String city,String categoryId,String companyId,int size,int skip,int sort);
        /**
         * Has the same signature as HomeContract's onCategoryData, including the public modifier.
         */
        public void onCategoryData(String type);
        void onGetShopData(String city);
    }
}
