/*
 * Toggles following a shop: onFollowData passes the wanted follow state and the shop id, and is
 * answered by onFollowSuccess or by onFail with a view type.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;

public interface StoreDetailsContract {

    interface storeDetailsView extends BaseContract.BaseView {

        void onFail(int viewType);

        void onFollowSuccess();
    }

    interface storeDetailsPresenter extends BaseContract.BasePresenter<storeDetailsView> {


        void onFollowData(boolean follow,String shopId);
    }

}
