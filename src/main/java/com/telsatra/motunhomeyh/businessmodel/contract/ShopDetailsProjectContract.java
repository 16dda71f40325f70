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
         * Lists one page of a shop's projects in a city, starting at skip.
         */
        void onGetData(String city,String companyId,int skip);

    }

}
