/*
 * Sends feedback in two steps. onUploadImage posts the local pictures through OkGo and passes the
 * returned paths to the view; onSubmit then sends the contact, the content and those paths through
 * Retrofit. The presenter keeps no state between the two steps, so the view must carry the list
 * from onUploadImageSuccess into onSubmit. The upload step parses the raw body itself, because
 * OkGo gives back a string rather than a BaseResponse.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.businessmodel.contract.FeedBackContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.OkGoUtil.JsonCallback;
import com.telsatra.motunhomeyh.net.OkGoUtil.OkGoBaseRequest;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Feedback: the pictures are uploaded first, then the feedback with their stored paths.
 * onFail codes: 0 upload, 1 submit.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.feedbackView> implements FeedBackContract.feedbackPresenter {
    Context mContext;

    public FeedBackPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Up to four local paths, each sent as file[]; the answer lists the stored paths.
     */
    @Override
    public void onUploadImage(List<String> imageList) {
        // The array has four fixed slots, so imageList may hold at most four paths. With fewer,
        // the remaining slots stay null: two paths fill files[0] and files[1] and leave files[2]
        // and files[3] null.
        File[] files = new File[4];
        for (int i = 0; i < imageList.size(); i++) {
            files[i] = new File(imageList.get(i));
        }
        // All four slots are passed on every call, including the null ones.
        OkGoBaseRequest.getOkGoRequestFile(mContext, UrlAddress.UPLOAD, files[0], files[1], files[2], files[3]).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // OkGo returns the raw body, so it is parsed into BaseResponse here before the
                // same code check that the Retrofit paths use.
                BaseResponse baseResponse = new Gson().fromJson(response.body(), BaseResponse.class);
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onUploadImageSuccess(list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (mView != null) {
                    mView.onFail(0);
                }
            }
        });
    }

    /**
     * Callers pass (contact, content, picture paths).
     */
    @Override
    public void onSubmit(String contact, String content, List<String> imageList) {
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("contact", contact);
        map.put("content", content);
        // The paths go in as a List, which is why this map holds Object values and the request
        // uses post2; an empty list is sent as it is.
        map.put("images", imageList);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.FEEDBACK, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        mView.onSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }
        });
    }
}
