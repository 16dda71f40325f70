package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.HomeBean;

import java.util.List;

public interface ProjectTechnicianContract {
    interface technicianView extends BaseContract.BaseView {
        void onListTechnicianSuccess(List<HomeBean.MechanicListBean> mechanicList);
        void onFail(int code);

    }

    interface technicianPresenter extends BaseContract.BasePresenter<technicianView> {
        /**
         * All three arguments are Strings; results reuse HomeBean.MechanicListBean and failures
         * carry an int code.
         */
        void onGetListData(String itemId,String userPosition,String city);
    }
}
