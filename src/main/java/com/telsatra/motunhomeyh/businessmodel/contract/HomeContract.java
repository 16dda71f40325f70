/*
 * Pairs a view and its presenter for three city- or type-keyed requests: home data, a
 * ServiceCategory list and a promoted MechanicListBean list.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.HomeBean;
import com.telsatra.motunhomeyh.bean.ServiceCategory;

import java.util.List;

public interface HomeContract {

    interface homeView extends BaseContract.BaseView{
        void onSuccess(HomeBean data);
        void onFail();
        void onCategorySuccess(List<ServiceCategory> data);
        /**
         * Category failure has its own callback, separate from onFail, while onPromotedSuccess has
         * no failure counterpart in this view.
         */
        void onCategoryFail();
        void onPromotedSuccess(List<HomeBean.MechanicListBean> data);

    }

    interface homePresenter extends BaseContract.BasePresenter<homeView> {
        public void onGetHomeData(String cityName);
        public void onCategoryData(String type);
        void onPromotedListData(String cityName,String position,String type);
    }
}
