package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.FollowStoreBean;

import java.util.List;

public interface FollowStoreContract {
    interface followStoreView extends BaseContract.BaseView{
        void onSuccess(List<FollowStoreBean> data);
        void onFail();
    }

    interface followStorePresenter extends BaseContract.BasePresenter<followStoreView> {
        /**
         * size and skip are ints supplied on every call; this contract holds no paging state.
         */
        void onGetDatList(int size,int skip);
    }
}
