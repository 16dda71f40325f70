/*
 * Pairs a view and its presenter for one no-argument request that yields a FanlizhongxinRankBean
 * list or a bare failure.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.FanlizhongxinRankBean;

import java.util.List;

public interface FanlizhongxinRankContract {
    interface fanlizhongxinRankView extends BaseContract.BaseView{
        void onSuccess(List<FanlizhongxinRankBean> data);
        void onFail();
    }

    interface fanlizhongxinRankPresenter extends BaseContract.BasePresenter<fanlizhongxinRankView> {
        /**
         * Takes no arguments, and DistributionContract's presenter declares a method with the same
         * name.
         */
        void onGetDataRank();
    }
}
