package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;

public interface MainContract {
    interface mainView extends BaseContract.BaseView {
        void onChannelSuccess();
        void onFail(int code);
        void onGetAddressSuccess(String msg);
    }

    /**
     * Named loginPresenter but bound to mainView; it is a separate type from
     * LoginContract.loginPresenter.
     */
    interface loginPresenter extends BaseContract.BasePresenter<mainView> {
        void onChannel(String id);
        void onGetChannel(String code);
    }
}
