package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.AccountBankBean;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;

import java.util.ArrayList;
import java.util.List;

public interface SetAlipayAccountContract {
    interface setAlipayAccountView extends BaseContract.BaseView {

        void onSuccess();
        void onFail(int code);
        void onSendCodeSuccess(String data);
        /**
         * The dictionary list arrives as an ArrayList, not a List, so implementers must match that
         * type.
         */
        void onGetDictListBodySuccess(ArrayList<DictListByTypeBean> data);
        void onGetAccountSuccess(List<AccountBankBean> data);
        void onSetBankSuccess();
    }

    interface setAlipayAccountPresenter extends BaseContract.BasePresenter<setAlipayAccountView> {
        void onSendCode(String phone, String type);
        /**
         * type is an int here but a String in onSetBankAccount; duanxinCode and verifyCode are
         * separate parameters.
         */
        void onSetAccount(String realName,String accountNo,String phone,String bankId, int type , String duanxinCode,String verifyCode);
        void onGetDictList(String type);

        /**
         * The String parameters take a fixed order; swapping adjacent ones still compiles, so keep
         * the order exact.
         */
        void onSetBankAccount(String realName, String accountNo, String openningBank, String openningBankBranch, String openningBankProvince, String openningBankCity,
                              String openningBankDistrict, String phone, String bankId, String type, String duanxinCode);
        void onSelectAccount();
    }
}
