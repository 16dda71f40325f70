/*
 * Pairs a view and presenter for adding a goods id with a count to the cart, reported through
 * onAddCartSuccess or onFail.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;

public interface ShopDetailsContract {

    interface shopDetailsView extends BaseContract.BaseView {

        void onFail();

        void onAddCartSuccess();
    }

    interface shopDetailsPresenter extends BaseContract.BasePresenter<shopDetailsView> {

        void onAddCart(String id,int count);

    }

}
