/*
 * Loads one technician's details for the user's position and toggles following that technician.
 * Details come back as a single MechanicListBean, a follow change as onFollowSuccess, and failures
 * as onFail with a view type.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.HomeBean;

public interface TechnicianDetailsContract {

    interface technicianDetailsView extends BaseContract.BaseView {

        void onFail(int viewType);

        void onDataSuccess(HomeBean.MechanicListBean data);

        void onFollowSuccess();
    }

    interface technicianDetailsPresenter extends BaseContract.BasePresenter<technicianDetailsView> {

        void onGetData(String technicianId, String userPosition);

        void onFollowData(boolean follow, String technicianId);
    }

}
