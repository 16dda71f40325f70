/*
 * Pairs a view and its presenter for loading a YouhuijuanListBean list by merchantId and for an
 * onLingqu request by id.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;

import java.util.List;

public interface HomeYhjContract {
    interface homeYhjView extends BaseContract.BaseView{
        void onGetListSuccess(List<YouhuijuanListBean> data);
        void onFail();
        /**
         * Takes no argument, so the view is not told which id the request used.
         */
        void onLingquSuccess();

    }

    interface homeYhjPresenter extends BaseContract.BasePresenter<homeYhjView> {
        void onGetList(String merchantId);
        void onLingqu(String id);
    }
}
