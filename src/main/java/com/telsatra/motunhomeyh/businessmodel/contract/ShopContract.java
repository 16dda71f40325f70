/*
 * Pairs a view and presenter for fetching one shop's details by id. The presenter answers with
 * onGetShopDetailsSuccess carrying the content, or with onFail.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.ShopContentBean;

public interface ShopContract {

    interface shopView extends BaseContract.BaseView {
        void onFail();

        void onGetShopDetailsSuccess(ShopContentBean data);
    }

    interface shopPresenter extends BaseContract.BasePresenter<shopView> {

        void onGetShopDetails(String id);
    }

}
