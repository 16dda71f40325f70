/*
 * Pairs a view and its presenter for one payment request that returns a String on success.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;

public interface OrderPayContract {
    interface orderPayView extends BaseContract.BaseView {
        void onSuccess(String data);
        void onFail();
    }

    interface orderPayPresenter extends BaseContract.BasePresenter<orderPayView> {
        /**
         * type is an int, and pwd is a String passed with the id.
         */
        void onGetData(String id, int type, String pwd);
    }
}
