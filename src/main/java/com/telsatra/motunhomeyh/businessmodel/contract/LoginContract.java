package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.UserBean;

public interface LoginContract {
    interface loginView extends BaseContract.BaseView {
        void onSendCodeSuccess(String msg);

        void onLoginSuccess(UserBean data);

        void onFail(int code);

    }

    /**
     * onSendCode takes the puzzle captcha's verification; onLogin takes the SMS code with its id
     * and the channel. Failures report an int code.
     */
    interface loginPresenter extends BaseContract.BasePresenter<loginView> {
        void onSendCode(String captchaVerification, String mobile);

        void onLogin(String mobile, String validCode, String validCodeId,String channel);
    }
}
