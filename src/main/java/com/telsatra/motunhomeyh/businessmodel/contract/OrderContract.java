/*
 * Pairs a view and its presenter for an order list filtered by status and for cancel, delete,
 * finish and cancel-fee actions, each taking an order id.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.OrderListBean;

import java.util.List;

public interface OrderContract {

    interface orderView extends BaseContract.BaseView {
        void onGetOrderListSuccess(List<OrderListBean> order);
        void onFail(int code);
        void onCancelSuccess();
        /**
         * The fee arrives as an int, while the success callbacks for the other actions carry no
         * data.
         */
        void onCancelFeeSuccess(int data);
        void onDelSuccess();

        void onFinishSuccess();

    }

    interface orderPresenter extends BaseContract.BasePresenter<orderView> {
        /**
         * status is an int while skip is a String; callers must convert a numeric skip.
         */
        void onOrderListData(int status,String skip);
        void onCancelOrder(String id);
        void onDelOrder(String id);
        void onCancelFee(String id);

        void onFinishOrder(String id);
    }
}
