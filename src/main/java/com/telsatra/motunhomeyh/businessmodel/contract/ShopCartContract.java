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
         * The row position travels with the ids, so the caller can tell which list entry the
         * delete concerns.
         */
        void onDelCartData(String ids, int position);

        void onSelectCartData();

    }

}
