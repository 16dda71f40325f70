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
         * Paged list: pageNum and pageSize select the slice. state and region are passed through
         * as strings.
         */
        void onGetData(String mechanicId, String state, String region, int pageNum, int pageSize);

        /**
         * Counts and evaluate entries arrive together in one onCommentSuccess call.
         */
        void onGetComment(String mechanicId);

    }

}
