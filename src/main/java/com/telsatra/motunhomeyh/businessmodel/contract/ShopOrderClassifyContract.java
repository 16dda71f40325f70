/*
 * Covers two order-list actions. allOrderSelect takes an order state and a keyword and answers
 * with a list through onSuccess. onDelOrder deletes by id and answers with onDelSuccess. Both
 * requests share one onFail.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.ShopOrderBean;

import java.util.List;

public interface ShopOrderClassifyContract {

    interface shopOrderclassifyView extends BaseContract.BaseView {

        void onSuccess(List<ShopOrderBean> data);

        void onDelSuccess();

        void onFail();
    }

    interface shopOrderclassifyPresenter extends BaseContract.BasePresenter<shopOrderclassifyView> {

        void allOrderSelect(int orderState, String keyword);

        void onDelOrder(String id);

    }

}
