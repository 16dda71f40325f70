/*
 * Pairs a view and its presenter for loading a UserBean by a channel String, with a bare failure
 * callback.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.UserBean;

public interface SealAppContract {
    interface SealAppView extends BaseContract.BaseView {
        void onSuccess(UserBean data);

        void onFail();

    }

    interface SealPresenter extends BaseContract.BasePresenter<SealAppView> {
        void onGetData(String channel);
    }
}
