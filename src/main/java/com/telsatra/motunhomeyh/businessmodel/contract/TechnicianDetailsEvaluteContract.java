/*
 * Serves a review screen. onGetData fetches a paged, filtered list of comments for a merchant, and
 * onGetComment fetches that merchant's comment counts together with a list of evaluations. Both
 * share onFail, which does not say which request failed.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.AddEvaluateBean;
import com.telsatra.motunhomeyh.bean.CommentContentBean;
import com.telsatra.motunhomeyh.bean.CommentNumsDataBean;

import java.util.List;

public interface TechnicianDetailsEvaluteContract {

    interface evaluteListView extends BaseContract.BaseView {

        void onFail();

        void onSuccess(List<CommentContentBean> data);

        void onCommentSuccess(CommentNumsDataBean nums, List<AddEvaluateBean> data);
    }

    interface evaluteListPresenter extends BaseContract.BasePresenter<evaluteListView> {

        /**
         * Paged list: size and skip select the slice. whole and label are passed through as
         * strings.
         */
        void onGetData(String whole, String label, String merchantId, int size, int skip);

        /**
         * Takes only the merchant id, with no paging or filters.
         */
        void onGetComment(String merchantId);

    }

}
