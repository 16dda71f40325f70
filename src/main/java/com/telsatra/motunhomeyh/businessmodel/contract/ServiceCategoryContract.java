package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.ProjectBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;

import java.util.List;

public interface ServiceCategoryContract {
    interface ServiceCategoryView extends BaseContract.BaseView{
        void onProjectSuccess(List<ProjectBean> data);
        /**
         * Categories have their own onCategoryFail; other failures go to onFail with an int code.
         */
        void onFail(int code);
        void onCategorySuccess(List<ServiceCategory> data);
        void onCategoryFail();
        void onGetShopSuccess(List<ShopDetailsBean> data);

    }

    interface ServiceCategoryPresenter extends BaseContract.BasePresenter<ServiceCategoryView> {
        /**
         * Unlike DoorServicePresenter.onGetProject, this method also takes pageSize; sort, page
         * and pageSize are ints.
         */
        void onGetListData(String serviceCategoryId,String shopId,String name,int sort,int page,int pageSize);
        /**
         * public is implicit on interface methods.
         */
        public void onCategoryData(String shopId);
        void onGetShopData(String shopId);
    }
}
