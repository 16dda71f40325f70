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
     * Both calls take a String type; only onLogin takes inviteCode. Failures report an int code.
     */
    interface loginPresenter extends BaseContract.BasePresenter<loginView> {
        void onSendCode(String phone, String type);

        void onLogin(String phone, String verifyCode, String type,String inviteCode);
    }
}
