package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.HomeBean;

import java.util.List;

public interface ShopDetailsTechnicianContract {

    interface technicianView extends BaseContract.BaseView {

        void onFail(int viewType);

        void onListTechnicianSuccess(List<HomeBean.MechanicListBean> data);
    }

    interface technicianPresenter extends BaseContract.BasePresenter<technicianView> {


        /**
         * Lists technicians of one shop for the given project ids, sort type and location. Results
         * arrive through onListTechnicianSuccess.
         */
        void onGetListData(String shopId,
                           List<String> projectIds,
                           int orderByType,
                           String location);


    }

}
