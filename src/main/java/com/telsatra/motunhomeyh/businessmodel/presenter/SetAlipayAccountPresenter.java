/*
 * Saves payout accounts of two kinds, requests a verification code, and loads the saved accounts
 * and a dictionary list, forwarding each outcome to one view. Each method builds its parameters
 * from Netparameter.initParameter and sends them through RetrofitClient's base API. Its
 * BaseSubscriber treats a response as good only when FailMsg.showMsg returns true. Failures,
 * whether from onError or from a rejected response, go to the single mView.onFail with a
 * per-request code: 0 for onSetAccount, 1 for onSendCode, 2 for onSetBankAccount, 3 for
 * onSelectAccount and 4 for onGetDictList. The presenter holds no state besides its context, so
 * validCode and validCodeId reach the save methods only as arguments from the caller.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.AccountBankBean;
import com.telsatra.motunhomeyh.bean.CaptchaverificationBean;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.businessmodel.contract.SetAlipayAccountContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SetAlipayAccountPresenter extends BasePresenter<SetAlipayAccountContract.setAlipayAccountView> implements SetAlipayAccountContract.setAlipayAccountPresenter {
    /**
     * Set once in the constructor and used for the client, the subscriber and FailMsg in every
     * request.
     */
    Context mContext;
    public SetAlipayAccountPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSetAccount(String account, String id, String mobile, String name, int type, String validCode, String validCodeId) {
        Map<String, String> headMap = Netparameter.initParameter(mContext);
        headMap.put("account",account);
        // Appending "" turns each value into text, and a null String becomes the text "null";
        // account on the line above is put unchanged.
        headMap.put("id",id+"");
        headMap.put("mobile",mobile+"");
        headMap.put("name",name+"");
        // type is an int here but a String in onSetBankAccount; both reach the map as text, e.g. 1
        // becomes "1".
        headMap.put("type",type+"");
        headMap.put("validCode",validCode+"");
        headMap.put("validCodeId",validCodeId+"");

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ACCOUNTSAVE, headMap, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }

                if (mView != null){
                    mView.onFail(0);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                Log.e("tag", "成功*********"+ new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    if (mView != null){
                        // No data is read from a save response; success is decided by
                        // FailMsg.showMsg alone.
                        mView.onSuccess();
                    }
                }else {
                    if (mView != null){
                        mView.onFail(0);
                    }
                }
            }
        });
    }

    @Override
    public void onSendCode(String captchaVerification, String mobile) {
        // The captcha result is wrapped in a CaptchaverificationBean and stored as a nested object
        // under captchaVO, so this map holds Object values and is sent through post2, the call
        // used for every Object-valued map here.
        CaptchaverificationBean captchaverificationBean = new CaptchaverificationBean();
        captchaverificationBean.setCaptchaVerification(captchaVerification);
        Map<String, Object> headMap = Netparameter.initParameter(mContext);
        headMap.put("captchaVO",captchaverificationBean);
        headMap.put("mobile",mobile);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.SENDVALIDCODE, headMap, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }

                if (mView != null){
                    mView.onFail(1);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********"+ new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    // The data is parsed back as a plain String: a JSON string survives the Gson
                    // round trip as its text, and null data gives null to onSendCodeSuccess.
                    String obj = new Gson().fromJson(json, new TypeToken<String>() {}.getType());
                    if (mView != null){
                        mView.onSendCodeSuccess(obj);
                    }
                }else {
                    if (mView != null){
                        mView.onFail(1);
                    }
                }
            }
        });
    }

    @Override
    public void onSetBankAccount(String account, String bank, String branchBank, String city, String id, String mobile, String name, String province, String type, String validCode, String validCodeId) {
        Map<String, String> headMap = Netparameter.initParameter(mContext);
        headMap.put("account",account);
        headMap.put("bank",bank+"");
        headMap.put("branchBank",branchBank+"");
        headMap.put("city",city+"");
        headMap.put("id",id+"");
        headMap.put("mobile",mobile+"");
        headMap.put("name",name+"");
        headMap.put("province",province+"");
        headMap.put("type",type+"");
        headMap.put("validCode",validCode+"");
        headMap.put("validCodeId",validCodeId+"");

        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.ACCOUNTSAVE, headMap, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }

                if (mView != null){
                    mView.onFail(2);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                Log.e("tag", "成功*********"+ new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    if (mView != null){
                        mView.onSetBankSuccess();
                    }
                }else {
                    if (mView != null){
                        mView.onFail(2);
                    }
                }
            }
        });
    }

    @Override
    public void onSelectAccount() {
        // Lists the saved accounts with only the base parameters from Netparameter.initParameter,
        // as a GET to UrlAddress.ACCOUNTLIST.
        Map<String, String> headMap = Netparameter.initParameter(mContext);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.ACCOUNTLIST, headMap, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }

                if (mView != null){
                    mView.onFail(3);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********"+ new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    // The Gson round trip converts the untyped data into AccountBankBean items;
                    // null data reaches onGetAccountSuccess as a null list.
                    List<AccountBankBean> list = new Gson().fromJson(json, new TypeToken<List<AccountBankBean>>() {}.getType());
                    if (mView != null){
                        mView.onGetAccountSuccess(list);
                    }
                }else {
                    if (mView != null){
                        mView.onFail(3);
                    }
                }
            }
        });
    }

    @Override
    public void onGetDictList(String type) {
        // The type argument is the only field added to the base parameters for
        // UrlAddress.GETDICTLISTBYTYPE.
        Map<String, String> headMap = Netparameter.initParameter(mContext);
        headMap.put("type",type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE, headMap, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }

                if (mView != null){
                    mView.onFail(4);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********"+ new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())){
                    // Assigning to ArrayList works because Gson builds an ArrayList for a List
                    // type token; null data still yields null here.
                    ArrayList<DictListByTypeBean> list = new Gson().fromJson(json, new TypeToken<List<DictListByTypeBean>>() {}.getType());
                    if (mView != null){
                        mView.onGetDictListBodySuccess(list);
                    }
                }else {
                    if (mView != null){
                        mView.onFail(4);
                    }
                }
            }
        });
    }
}
