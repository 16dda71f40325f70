package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.ProjectBean;

import java.util.List;

public interface ShopDetailsProjectContract {

    interface shopDetailsView extends BaseContract.BaseView {

        void onFail(int viewType);

        void onDataSuccess(List<ProjectBean> data);
    }

    interface shopDetailsPresenter extends BaseContract.BasePresenter<shopDetailsView> {

        /**
         * Lists a shop's projects within one category. onFail takes a viewType, like the one
         * passed here.
         */
        void onGetData(String shopId,String categoryId,int viewType);

    }

}
