/*
 * Lists the projects of one mechanic by id. Results arrive as ProjectBean items through
 * onDataSuccess, and failures through onFail with a view type.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.ProjectBean;

import java.util.List;

public interface TechnicianProjectContract {

    interface shopDetailsView extends BaseContract.BaseView {

        void onFail(int viewType);

        void onDataSuccess(List<ProjectBean> data);
    }

    interface shopDetailsPresenter extends BaseContract.BasePresenter<shopDetailsView> {

        void onGetData(String mechanicId);

    }

}
