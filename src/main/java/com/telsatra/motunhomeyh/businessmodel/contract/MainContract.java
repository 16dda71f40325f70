/*
 * Pairs a view and its presenter for two channel requests, onChannel by id and onGetChannel by
 * code.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;

public interface MainContract {
    interface mainView extends BaseContract.BaseView {
        void onChannelSuccess();
        void onFail(int code);
        void onGetAddressSuccess(String msg);
    }

    interface mainPresenter extends BaseContract.BasePresenter<mainView> {
        void onChannel(String id);
        void onGetChannel(String code);
    }
}
