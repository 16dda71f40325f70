/*
 * Loads one order's details and deletes orders, both by order id. onDataSuccess delivers a
 * ShopOrderDetailsBean, onDelSuccess confirms deletion, and a single onFail serves both requests.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.ShopOrderDetailsBean;

public interface ShopOrderDetailsContract {

    interface shopOrderDetailsView extends BaseContract.BaseView {

        void onFail();

        void onDataSuccess(ShopOrderDetailsBean data);

        void onDelSuccess();
    }

    interface shopOrderDetailsPresenter extends BaseContract.BasePresenter<shopOrderDetailsView> {

        void onGetData(String orderId);

        void onDelOrder(String orderId);
    }

}
