/*
 * Pairs a view and its presenter for reading a balance, loading a RechargeBean list and starting a
 * recharge.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.RechargeBean;

import java.util.List;

public interface MyBalanceContract {
    interface myBalanceView extends BaseContract.BaseView {
        /**
         * Balance and recharge results both arrive as Strings rather than as typed beans.
         */
        void onBalancceSuccess(String data);
        void onDataSuccess(List<RechargeBean> data);
        void onRechargeSuccess(String data);
        void onFail(int code);

    }

    interface myBalancePresenter extends BaseContract.BasePresenter<myBalanceView> {
        void onGetBalance();
        void onGetData();

        /**
         * amount and payType are ints while orderType is a String.
         */
        void onRecharge(int amount, String orderType, int payType);
    }
}
