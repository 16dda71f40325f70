/*
 * Pairs a view and its presenter that load two sets of data: one FanlizhongxinHomeBean and one
 * FanlizhongxinRankBean list.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.FanlizhongxinHomeBean;
import com.telsatra.motunhomeyh.bean.FanlizhongxinRankBean;

import java.util.List;

public interface DistributionContract {
    interface DistributionView extends BaseContract.BaseView{
        /**
         * onSuccess is overloaded, and Java picks the overload from the argument's static type, so
         * a List argument reaches the other overload.
         */
        void onSuccess(FanlizhongxinHomeBean data);
        void onSuccess(List<FanlizhongxinRankBean> data);
        void onFail();
    }

    interface DistributionPresenter extends BaseContract.BasePresenter<DistributionView> {
        void onDistributionData();
        void onGetDataRank();
    }
}
