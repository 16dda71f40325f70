package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.YouhuijuanListBean;

import java.util.List;

public interface MyYouhuijuanContract {
    interface myYouhuijuanView extends BaseContract.BaseView {
        void onSuccess(List<YouhuijuanListBean> data);
        void onFail();
    }

    interface myYouhuijuanPresenter extends BaseContract.BasePresenter<myYouhuijuanView> {
        /**
         * type and skip are both Strings here, unlike the int skip in other list contracts.
         */
        void onGetData(String type,String skip);
    }
}
