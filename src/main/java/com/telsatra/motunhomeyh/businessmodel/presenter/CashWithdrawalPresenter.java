/*
 * Sends one withdrawal request with an integer amount and a money string, and tells the view
 * whether it worked. Success requires FailMsg.showMsg to return true. A false result and a
 * transport error both end in onFail, so the view cannot tell them apart.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.businessmodel.contract.CashWithdrawalContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.Map;

/**
 * Withdraws commission to the saved account.
 */
public class CashWithdrawalPresenter extends BasePresenter<CashWithdrawalContract.cashWithdrawalView> implements CashWithdrawalContract.cashWithdrawalPresenter {
    Context mContext;

    public CashWithdrawalPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onWithdrawal(int amount, String withdrawMoney) {
        // The map holds Object values so amount stays an int while withdrawMoney stays a string.
        // Both are sent side by side, and neither is checked here against the other or against
        // zero.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("amount", amount);
        map.put("withdrawMoney", withdrawMoney);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.WISHDRAWSHARE, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        // No data is read from the answer, so any balance the view shows has to be
                        // reloaded by the view.
                        mView.onSuccess();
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
