/*
 * Pairs a view and its presenter for an onVerfication request yielding a RenzhengSelectCheckBean
 * and an onResult request yielding a Boolean.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.RenzhengSelectCheckBean;

public interface RenzhengContract {
    interface zizhirenzhengView extends BaseContract.BaseView {
        void onVerificationSuccess(RenzhengSelectCheckBean data);
        /**
         * The parameter is a boxed Boolean, so its type allows null.
         */
        void onVerificationResultSuccess(Boolean success);
        void onFail();

    }

    interface zizhirenzhengPresenter extends BaseContract.BasePresenter<zizhirenzhengView> {
        void onVerfication();
        void onResult(String imgeUrl,String id);
    }
}
