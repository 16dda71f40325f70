/*
 * Pairs a view and its presenter for placing an order: loading an OrderDetailsBean by id, a
 * YouhuijuanListBean list by technicianId and a FareBean by distance, project and shop, and
 * submitting the order.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.FareBean;
import com.telsatra.motunhomeyh.bean.OrderDetailsBean;
import com.telsatra.motunhomeyh.bean.PlaceOrderBean;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;

import java.util.List;

public interface PlaceOrderContract {

    interface placeOrderView extends BaseContract.BaseView{
        void onDetailsSuccess(OrderDetailsBean data);
        void onSuccess(PlaceOrderBean data);
        /**
         * The view declares no other failure callback, so the signature does not say which of the
         * four requests failed.
         */
        void onFail();
        void onYouHuiJuanSuccess(List<YouhuijuanListBean> data);
        void onOrderFareSuccess(FareBean data);

    }

    interface placeOrderPresenter extends BaseContract.BasePresenter<placeOrderView> {
        void onGetDetailsData(String id);
        /**
         * Only technicianType is an int; coordinates, serviceNumber and appointmentTime are
         * Strings that the caller formats.
         */
        void onSubmit(String shopId, String projectId, String technicianId, int technicianType,
                      String appointmentTime, String couponId, String serviceNumber, String remark,
                      String longitude, String latitude, String address);
        void onGetYouHuiJuanData(String technicianId);
        void onOrderFare(String distance, String projectId, String shopId);
    }
}
