/*
 * Pairs a view and a presenter, typed to that view, for loading a dictionary list by type and
 * submitting an evaluation for one order.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;

import java.util.ArrayList;

public interface AddEvaluteContract {
    interface addEvaluteView extends BaseContract.BaseView{
        /**
         * Receives an ArrayList rather than a List, so implementations get the concrete list type.
         */
        void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> data);
        void onSubmitSuccess();
        void onFail();
    }

    interface addEvalutePresenter extends BaseContract.BasePresenter<addEvaluteView> {
        void onGetBiaoQian(String type);
        /**
         * tags and technicianScore are Strings, so the caller encodes any list or number before
         * the call.
         */
        void onSubmit(boolean anonymity,String orderId,String content,
                      String tags,String technicianScore);
    }
}
