package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;
import com.telsatra.motunhomeyh.bean.ShopDetailsBean;

import java.util.List;

public interface TechnicianContract {

    interface technicianView extends BaseContract.BaseView {

        void onCategorySuccess(List<ServiceCategory> data);

        void onCategoryFail();

        void onFail(int viewType);

        void onListTechnicianSuccess(List<HomeBean.MechanicListBean> data);

        void onGetShopSuccess(List<ShopDetailsBean> data);
    }

    interface technicianPresenter extends BaseContract.BasePresenter<technicianView> {

        void onGetData(String tId);

        void onCategoryData(String parentId);

        /**
         * Location is passed as latitude and longitude strings. type, distance and price are
         * integer filter codes that the presenter and the server share.
         */
        void onGetListData(String latitude,
                           String longitude,
                           List<String> projectIds,
                           int type,
                           int distance,
                           int price,
                           String classify);


    }

}
