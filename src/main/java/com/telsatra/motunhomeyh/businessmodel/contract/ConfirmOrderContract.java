/*
 * Pairs a view and its presenter for creating an order from an address, a shop and a list of
 * ConfirmUpdateBean items.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.ConfirmUpdateBean;

import java.util.List;

public interface ConfirmOrderContract {

    /**
     * The new order number comes back as a String.
     */
    interface confirmOrderPresenter extends BaseContract.BasePresenter<confirmOrderView> {
        /**
         * verify is a boolean flag passed alongside the order list in the same call.
         */
        void onCreateOrder(String addressId,String shopId,List<ConfirmUpdateBean> orderList,boolean verify);
    }

    interface confirmOrderView extends BaseContract.BaseView {
        void onFail();

        void onCreateSuccess(String orderNum);

    }
}
