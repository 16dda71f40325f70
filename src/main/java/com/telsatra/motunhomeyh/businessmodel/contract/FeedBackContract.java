/*
 * Pairs a view and its presenter for uploading images and for submitting feedback with contact,
 * content and an image list.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;

import java.util.List;

public interface FeedBackContract {
    interface feedbackView extends BaseContract.BaseView {
        void onSuccess();
        void onFail(int code);
        void onUploadImageSuccess(List<String> data);
    }

    interface feedbackPresenter extends BaseContract.BasePresenter<feedbackView> {
        void onUploadImage(List<String> imageList);

        /**
         * imageList is a List of Strings, the same type that onUploadImageSuccess delivers.
         */
        void onSubmit(String contact, String content, List<String> imageList);
    }
}
