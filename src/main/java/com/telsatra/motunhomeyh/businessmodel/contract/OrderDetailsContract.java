/*
 * Pairs a view and its presenter for one order's details plus cancel, finish and delete actions,
 * each keyed by a String id.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.OrderDetailsBean;

public interface OrderDetailsContract {
    interface orderDetailsView extends BaseContract.BaseView {
        void onSuccess(OrderDetailsBean data);
        /**
         * Failures report an int code, as in OrderContract, which declares the same three actions.
         */
        void onFail(int code);
        void onCancelSuccess();

        void onDelSuccess();
        void onFinishSuccess();
    }

    interface orderDetailsPresenter extends BaseContract.BasePresenter<orderDetailsView> {
        void onGetDetailsData(String id);
        void onCancelOrder(String id);

        void onFinishOrder(String id);

        void onDelOrder(String id);

    }
}
