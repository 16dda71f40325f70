package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.ShopCartBean;

import java.util.List;

/**
 * Pairs the cart screen callbacks with the presenter requests that trigger them.
 */
public interface ShopCartContract {

    interface shopCartView extends BaseContract.BaseView {

        void onFail();

        void onDelSuccess();

        void onCartListSuccess(List<ShopCartBean> data);
    }

    interface shopCartPresenter extends BaseContract.BasePresenter<shopCartView> {

        /**
         * Saves number as the new count of goods id in the cart; success reports onDelSuccess.
         */
        void onDelCartData(String id, int number);

        void onSelectCartData();

    }

}
