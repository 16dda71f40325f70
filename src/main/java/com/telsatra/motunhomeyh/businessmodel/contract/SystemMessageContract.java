/*
 * Fetches system messages with no arguments. The presenter hands the view one MessageBean through
 * onSuccess, or calls onFail.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.MessageBean;

public interface SystemMessageContract {

    interface systemMessageView extends BaseContract.BaseView {

        void onFail();

        void onSuccess(MessageBean bean);
    }

    interface systemMessagePresenter extends BaseContract.BasePresenter<systemMessageView> {

        void onGetData();

    }

}
