package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.PayBillBean;

import java.util.List;

public interface BalanceBillRecordContract {
    interface balanceBillRecordView extends BaseContract.BaseView {
        void onSuccess(List<PayBillBean> data);
        void onFail();
    }

    interface balanceBillRecordPresenter extends BaseContract.BasePresenter<balanceBillRecordView> {
        /**
         * skip is an int here, while some other contracts pass the offset as a String.
         */
        void onPayBill(List<Integer> types, int size,int skip);
    }
}
