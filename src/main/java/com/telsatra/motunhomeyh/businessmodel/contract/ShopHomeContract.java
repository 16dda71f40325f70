/*
 * Links a home-page view to a presenter whose onGetHomeData takes no arguments and answers with
 * onHomeSuccess carrying a ShopHomeBean, or with onFail.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.ShopHomeBean;

/**
 * 商邦首页
 */
public interface ShopHomeContract {

    interface shopHomeView extends BaseContract.BaseView {
        void onFail();

        void onHomeSuccess(ShopHomeBean data);
    }

    interface shopHomePresenter extends BaseContract.BasePresenter<shopHomeView> {

        void onGetHomeData();
    }

}
