/*
 * Pairs a view and its presenter for one no-argument request whose result is a single
 * FanlizhongxinMyTuiguangBean or a bare failure.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.FanlizhongxinMyTuiguangBean;

public interface FanlizhongxinMyTuiguangContract {
    interface fanlizhongxinMyTuiguangView extends BaseContract.BaseView{
        void onSuccess(FanlizhongxinMyTuiguangBean data);

        void onFail();
    }
    interface fanlizhongxinMyTuiguangPresenter extends BaseContract.BasePresenter<fanlizhongxinMyTuiguangView> {
        void onMyShareData();
    }
}
