/*
 * Pairs a view and its presenter for loading a user by id, plus two no-argument requests,
 * onControlData and onVersionData, whose results are Strings.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.UserBean;

public interface MyInfoContract {
    interface myInfoView extends BaseContract.BaseView {
        void onSuccess(UserBean data);
        void onControlSuccess(String data);
        void onFail();
        void onVersionSuccess(String data);
    }

    interface myInfoPresenter extends BaseContract.BasePresenter<myInfoView> {
        void onGetData(String id);

        void onControlData();

        void onVersionData();
    }
}
