/*
 * Runs phone login in two calls. onSendCode posts the captcha verification and mobile number to
 * SENDVALIDCODE and returns the decoded string data to the view. onLogin then sends the mobile
 * number, code, code id, channel, a device id and an optional referrer taken from the clipboard to
 * LOGIN. On success it stores the decoded UserBean through CommonUtils.setUserData before
 * notifying the view. Failures call onFail with 0 for the code request and 1 for the login.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.CaptchaverificationBean;
import com.telsatra.motunhomeyh.bean.UserBean;
import com.telsatra.motunhomeyh.businessmodel.contract.LoginContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.CommonUtils;
import com.telsatra.motunhomeyh.utils.DeviceUtils;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.loginView> implements LoginContract.loginPresenter {
    /**
     * Context used for the parameter map, the device id lookup, the Retrofit client and each
     * subscriber.
     */
    Context mContext;

    public LoginPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /*
     * 发送验证码
     * */
    @Override
    public void onSendCode(String captchaVerification, String mobile) {
        // The captcha token is wrapped in a bean and stored as an object under captchaVO, so the
        // map mixes an object value with strings; it is sent with post2.
        CaptchaverificationBean captchaverificationBean = new CaptchaverificationBean();
        captchaverificationBean.setCaptchaVerification(captchaVerification);
        Map map = Netparameter.initParameter(mContext);
        map.put("captchaVO", captchaverificationBean);
        map.put("mobile", mobile);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.SENDVALIDCODE, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    // Argument 0 marks a failure of the code request; onLogin uses 1 for its own
                    // failures.
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse userBaseResponse) {
                String json = new Gson().toJson(userBaseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(userBaseResponse));
                if (FailMsg.showMsg(mContext, userBaseResponse.getCode(), userBaseResponse.getMessage())) {
                    // The data decodes as a plain String, which onSendCodeSuccess receives.
                    String data = new Gson().fromJson(json, new TypeToken<String>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSendCodeSuccess(data);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }
            }
        });
    }

    @Override
    public void onLogin(String mobile, String validCode, String validCodeId, String channel) {
        String shareCode = CommonUtils.paste();
        // referrer stays empty unless the clipboard text has the expected prefix.
        String referrer = "";
        //读取剪贴板中的分享内容
        if (CheckUtils.checkStringNoNull(shareCode)) {
            //从分享复制的内容中拿到分享码
            if (shareCode.startsWith("ymdj-")) {
                // The prefix "ymdj-" is five characters long, so substring(5) keeps the rest; for
                // example, "ymdj-AB12" gives "AB12".
                referrer = shareCode.substring(5, shareCode.length());
            }
        }
        /*检测唯一标识*/
        String  device_no = DeviceUtils.getUniqueId(mContext);

        // Each field is put as given, with no checks, so null or empty values from the caller are
        // sent as they are.
        Map map = Netparameter.initParameter(mContext);
        map.put("mobile", mobile);
        map.put("validCode", validCode);
        map.put("validCodeId", validCodeId);
        map.put("channel", channel);
        map.put("deviceNo", device_no);
        // referrer1 is sent on every login, as an empty string when no share code was found.
        map.put("referrer1", referrer);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.LOGIN, map, new BaseSubscriber<BaseResponse>(mContext) {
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
            public void onNext(BaseResponse userBaseResponse) {
                String json = new Gson().toJson(userBaseResponse.getData());
                // Only the response code is logged here, not the full body.
                Log.e("tag", "成功*********" + userBaseResponse.getCode());
                if (FailMsg.showMsg(mContext, userBaseResponse.getCode(), userBaseResponse.getMessage())) {
                    UserBean bean = new Gson().fromJson(json, new TypeToken<UserBean>() {
                    }.getType());
                    // The user data is stored even when the view has detached, so a login the
                    // server accepted is kept.
                    CommonUtils.setUserData(bean);
                    if (mView != null) {
                        mView.onLoginSuccess(bean);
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
