/*
 * Pairs a view with a presenter, typed to that view through BasePresenter, for saving one address.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;

public interface AddAddressContract {
    interface addAddressView extends BaseContract.BaseView{
        void onSuccess();
        void onFail();
    }

    interface addAddressPresenter extends BaseContract.BasePresenter<addAddressView> {
        /**
         * Every field is a String except isDefault, and gps travels as a single String.
         */
        void onAddAddress(String area, boolean isDefault, String detail, String gps, String id, String mobile, String name);
    }
}
