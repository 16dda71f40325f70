/*
 * Pairs a view and its presenter for sending a code, setting an account, setting a bank account,
 * loading a dictionary list by type and listing existing AccountBankBean entries.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.AccountBankBean;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

public interface SetAlipayAccountContract {
    interface setAlipayAccountView extends BaseContract.BaseView {

        void onSuccess();
        /**
         * The view declares this one int-coded failure callback beside five success callbacks.
         */
        void onFail(int code);
        /**
         * The send-code result reaches the view as a String.
         */
        void onSendCodeSuccess(String data);
        void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> data);
        void onGetAccountSuccess(List<AccountBankBean> data);
        void onSetBankSuccess();
    }

    interface setAlipayAccountPresenter extends BaseContract.BasePresenter<setAlipayAccountView> {
        void onSendCode(String captchaVerification, String mobile);
        /**
         * type is an int here but a String in onSetBankAccount; validCode and validCodeId are
         * separate parameters.
         */
        void onSetAccount(String account,String id,String mobile,String name, int type , String validCode,String validCodeId);
        void onGetDictList(String type);

        /**
         * Takes eleven Strings, type among them, so argument order must match exactly, and
         * swapping two of them would still compile.
         */
        void onSetBankAccount(String account, String bank, String branchBank, String city, String id, String mobile,
                              String name, String province, String type, String validCode, String validCodeId);
        void onSelectAccount();
    }
}
