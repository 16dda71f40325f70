/*
 * Pairs a view and its presenter for a withdrawal request, with a bare success or failure
 * callback.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;

public interface CashWithdrawalContract {
    interface cashWithdrawalView extends BaseContract.BaseView {
        void onSuccess();

        void onFail();
    }

    interface cashWithdrawalPresenter extends BaseContract.BasePresenter<cashWithdrawalView> {
        /**
         * amount is an int while withdrawMoney is a String, and both go in one call.
         */
        void onWithdrawal(int amount,String withdrawMoney);
    }
}
