/*
 * Fetches a list of YouHuiJuanBean items with no arguments. The view receives the whole list
 * through onSuccess, or is told of failure through onFail.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.YouHuiJuanBean;

import java.util.List;

public interface YouHuiJuanContract {

    interface youhuijuanView extends BaseContract.BaseView {

        void onSuccess(List<YouHuiJuanBean> bean);

        void onFail();
    }

    interface youhuijuanPresenter extends BaseContract.BasePresenter<youhuijuanView> {

        void onGetData();


    }

}
