/*
 * Fetches one page of balance bill records filtered by a list of types. The parsed PayBillBean
 * list goes to the view; a transport error or a false FailMsg.showMsg result goes to onFail
 * instead. The map holds Object values, so the type list and the two ints reach post2 without
 * being turned into strings.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.PayBillBean;
import com.telsatra.motunhomeyh.businessmodel.contract.BalanceBillRecordContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;

import java.util.List;
import java.util.Map;

/**
 * One page of the caller's balance bills of the given types.
 */
public class BalanceBillRecordPresenter extends BasePresenter<BalanceBillRecordContract.balanceBillRecordView> implements BalanceBillRecordContract.balanceBillRecordPresenter {
    Context mContext;

    public BalanceBillRecordPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Callers pass (types, size, skip).
     */
    @Override
    public void onPayBill(List<Integer> types, int size, int skip) {
        // The map holds Object values so that the Integer list and the ints keep their types; the
        // presenters that use post build string maps instead.
        Map<String, Object> map = Netparameter.initParameter(mContext);
        map.put("types", types);
        map.put("size", size);
        // Size and skip select the page. A caller paging by 10 passes skip 0, then 10, then 20,
        // stepping by the same amount as size.
        map.put("skip", skip);
        RetrofitClient.getInstance(mContext).createBaseApi().post2(UrlAddress.PAYBILL, map, new BaseSubscriber<BaseResponse>(mContext) {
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
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    List<PayBillBean> list = new Gson().fromJson(json, new TypeToken<List<PayBillBean>>() {
                    }.getType());
                    if (mView != null) {
                        // The whole page goes to the view in one call; adding it to earlier pages
                        // or replacing them is the view's job.
                        mView.onSuccess(list);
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
