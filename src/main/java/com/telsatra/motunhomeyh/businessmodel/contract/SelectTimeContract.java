/*
 * Pairs a view and its presenter that load a TimesBean list for a date passed as a String, with a
 * bare failure callback.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.TimesBean;

import java.util.List;

public interface SelectTimeContract {
    interface selectTimeView extends BaseContract.BaseView {
        void onSuccess(List<TimesBean> data);
        void onFail();

    }

    interface selectTimePresenter extends BaseContract.BasePresenter<selectTimeView> {
        void onGetData(String date);
    }
}
