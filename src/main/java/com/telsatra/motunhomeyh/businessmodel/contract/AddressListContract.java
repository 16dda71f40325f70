/*
 * Pairs a view and a presenter, typed to that view, for listing, deleting and setting the default
 * among a user's addresses.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.AddressBean;

import java.util.List;

public interface AddressListContract {
    interface addressListView extends BaseContract.BaseView {
        void onSuccess(List<AddressBean> data);

        /**
         * This is the view's only failure callback, so the int code is the only detail the view
         * gets about which request failed.
         */
        void onFail(int code);

        void onDelSuccess();

        void onSetDefaultSuccess();

    }

    interface addressListPresenter extends BaseContract.BasePresenter<addressListView> {
        void onGetData();

        void onDelAddress(String id);

        void onSetDefault(String id);
    }
}
