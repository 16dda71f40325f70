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
         * Lists one page of the technicians of the given shops in a city, from skip, for the user's
         * position. Results arrive through onListTechnicianSuccess.
         */
        void onGetListData(String city,
                           List<String> merchantIdList,
                           int skip,
                           String userPosition);


    }

}
