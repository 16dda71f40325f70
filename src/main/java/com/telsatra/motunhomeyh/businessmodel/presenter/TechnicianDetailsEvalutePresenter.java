/*
 * Fetches a technician's reviews with two independent requests. onGetData posts a paged query to
 * UrlAddress.COMMENTLIST and passes a list of CommentContentBean to the view. onGetComment sends a
 * GET to UrlAddress.COMMENTGAIKUANG and reads the returned data twice: once as a
 * CommentNumsDataBean, and once by hand, turning each entry of its "items" object into an
 * AddEvaluateBean name and count pair. The two requests share only mContext and mView. Every
 * failure, whether a transport error or a code rejected by FailMsg.showMsg, goes to the same
 * mView.onFail(), so the view cannot tell which request failed.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.AddEvaluateBean;
import com.telsatra.motunhomeyh.bean.CommentContentBean;
import com.telsatra.motunhomeyh.bean.CommentNumsDataBean;
import com.telsatra.motunhomeyh.businessmodel.contract.TechnicianDetailsEvaluteContract;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;
import com.telsatra.motunhomeyh.utils.CheckUtils;
import com.telsatra.motunhomeyh.utils.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechnicianDetailsEvalutePresenter extends BasePresenter<TechnicianDetailsEvaluteContract.evaluteListView> implements TechnicianDetailsEvaluteContract.evaluteListPresenter {
    Context mContext;

    public TechnicianDetailsEvalutePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onGetData(String whole, String label, String merchantId, int size, int skip) {
        Map<String, String> map = new HashMap<>();
        // The whole argument is sent under the key "emmm", not under its own name.
        map.put("emmm",""+whole);
        map.put("label",""+label);
        map.put("merchantId",""+merchantId);
        map.put("size",""+size);
        map.put("skip",""+skip);
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.COMMENTLIST,map,new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null){
                    e.printStackTrace();
                }
                if (mView != null){
                    mView.onFail();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String dataJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The anonymous TypeToken keeps the List<CommentContentBean> element type,
                    // which a plain class literal would lose, so Gson builds beans instead of
                    // maps.
                    List<CommentContentBean> commentContentBeen = new Gson().fromJson(dataJson, new TypeToken<List<CommentContentBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(commentContentBeen);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail();
                    }
                }
            }
        });

    }

    @Override
    public void onGetComment(String merchantId) {

        Map<String, String> params = new HashMap<>();
        // merchantId is put as given, with no "" prefix, unlike in the list query above.
        params.put("merchantId", merchantId);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.COMMENTGAIKUANG, params, new BaseSubscriber<BaseResponse>(mContext) {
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
                String dataJson = new Gson().toJson(baseResponse.getData());
                Log.e("tag", "成功*********" + new Gson().toJson(baseResponse));
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    CommentNumsDataBean commentNumsDataBean = new Gson().fromJson(dataJson, new TypeToken<CommentNumsDataBean>() {
                    }.getType());

                    // The list starts empty. It stays empty when the data fails the check below or
                    // has no "items" object, so the view always receives a non-null list.
                    List<AddEvaluateBean> addEvaluateBeanlist = new ArrayList<>();

                    if (CheckUtils.checkStringNoNull(dataJson)) {
                        JsonParser parser = new JsonParser();
                        // The data must be a JSON object here; any other shape makes
                        // getAsJsonObject throw.
                        JsonObject object = parser.parse(dataJson).getAsJsonObject();
                        // getAsJsonObject returns null when the "items" key is absent, and the
                        // null check below handles that case.
                        JsonObject items = object.getAsJsonObject("items");

                        //这里有一个集合遍历
                        if (items != null) {
                            // Each key becomes a name and its value, read as a string, becomes the
                            // count. For example, {"good":3,"bad":1} yields two beans, good with
                            // "3" and bad with "1", in the order the keys appear.
                            for (Map.Entry<String, JsonElement> entry : items.entrySet()) {
                                String key = entry.getKey();
                                String nums = entry.getValue().getAsString();
                                MyLog.e("registerfirst", key + "********" + nums);
                                AddEvaluateBean addEvaluateBean = new AddEvaluateBean();
                                addEvaluateBean.setName(key);
                                addEvaluateBean.setNums(nums);
                                addEvaluateBeanlist.add(addEvaluateBean);
                            }
                        }
                    }
                    if (mView != null) {
                        mView.onCommentSuccess(commentNumsDataBean, addEvaluateBeanlist);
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
