/*
 * Pairs a view and its presenter for two no-argument requests, one yielding a WithdrawBean and the
 * other a PayShowLogBean list.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.PayShowLogBean;
import com.telsatra.motunhomeyh.bean.WithdrawBean;

import java.util.List;

public interface IncomeWithdrawContract {

    interface incomeWithdrawView extends BaseContract.BaseView{
        void onSuccess(WithdrawBean data);
        void onPayShowLogSuccess(List<PayShowLogBean> list);
        /**
         * This one argument-free failure callback is the only failure callback declared for both
         * requests.
         */
        void onFail();
    }

    interface incomeWithdrawPresenter extends BaseContract.BasePresenter<incomeWithdrawView> {
        void onGetPayWithdraw();
        void onGetPayShowLog();
    }
}
