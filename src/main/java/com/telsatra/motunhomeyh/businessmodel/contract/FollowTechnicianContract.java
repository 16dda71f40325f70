/*
 * Pairs a view and its presenter for a paged list of HomeBean.MechanicListBean entries, with a
 * bare failure callback.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.HomeBean;

import java.util.List;

public interface FollowTechnicianContract {
    interface followTechnicianView extends BaseContract.BaseView{
        void onSuccess(List<HomeBean.MechanicListBean> data);
        void onFail();
    }

    interface followTechnicianPresenter extends BaseContract.BasePresenter<followTechnicianView> {
        /**
         * size and skip are passed on each call, and this contract declares no paging state.
         */
        void onGetDatList(int size,int skip);
    }
}
