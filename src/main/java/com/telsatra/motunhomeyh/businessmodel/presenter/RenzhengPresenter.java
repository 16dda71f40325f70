/*
 * Runs a two-step image captcha. onVerfication fetches a new challenge as a
 * RenzhengSelectCheckBean, and onResult posts a challenge id with the typed code and reports
 * whether they matched. The presenter keeps no state between the steps, so the caller must supply
 * the id in the second call. Both steps treat transport errors and codes rejected by
 * FailMsg.showMsg alike and call onFail() without saying which step failed.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.RenzhengSelectCheckBean;
import com.telsatra.motunhomeyh.businessmodel.contract.RenzhengContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.Map;

/**
 * The image captcha that guards a shop's licence: a new image, then the check of a typed code.
 */
public class RenzhengPresenter extends BasePresenter<RenzhengContract.zizhirenzhengView> implements RenzhengContract.zizhirenzhengPresenter {
    /**
     * Given at construction and used by both requests and their subscribers.
     */
    Context mContext;

    public RenzhengPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onVerfication() {
        // Only the base parameters are sent; nothing refers to an earlier challenge.
        Map<String, String> map = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.IMGVALIDCODE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Errors in either step end in the same onFail().
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // An accepted reply is rebuilt into one RenzhengSelectCheckBean for
                    // onVerificationSuccess.
                    RenzhengSelectCheckBean bean = new Gson().fromJson(json, new TypeToken<RenzhengSelectCheckBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onVerificationSuccess(bean);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }

    /**
     * Callers pass (captcha id, typed code). The view unboxes the result, so it is never null.
     */
    @Override
    public void onResult(String validCodeId, String validCode) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // Both values are sent as strings under validCodeId and validCode.
        map.put("validCodeId", validCodeId);
        map.put("validCode", validCode);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.VALIDIMGVALIDCODE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data is written back to JSON so that Gson can read it as a Boolean.
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // A plain class is enough here, so no TypeToken is used; a JSON null comes
                    // back as null.
                    Boolean result = new Gson().fromJson(json, Boolean.class);
                    if (mView != null) {
                        // Boolean.TRUE.equals maps both null and false to false, so only an
                        // explicit true counts as a match.
                        mView.onVerificationResultSuccess(Boolean.TRUE.equals(result));
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });
    }
}
