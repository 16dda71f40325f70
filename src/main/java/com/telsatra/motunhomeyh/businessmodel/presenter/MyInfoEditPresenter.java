/*
 * Backs the profile editor: it uploads a picked picture, loads the gender choices, saves the
 * edited fields and loads the current profile. The upload goes through OkGo with a file and parses
 * the raw body itself. The other three use the Retrofit client with a BaseSubscriber that already
 * yields a BaseResponse. Each failure calls onFail with the number of its request, so a view
 * running several at once can tell which one failed.
 */
package com.telsatra.motunhomeyh.businessmodel.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.telsatra.motunhomeyh.base.BasePresenter;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.bean.UserBean;
import com.telsatra.motunhomeyh.businessmodel.contract.MyInfoEditContract;
import com.telsatra.motunhomeyh.net.Netparameter;
import com.telsatra.motunhomeyh.net.OkGoUtil.JsonCallback;
import com.telsatra.motunhomeyh.net.OkGoUtil.OkGoBaseRequest;
import com.telsatra.motunhomeyh.net.UrlAddress;
import com.telsatra.motunhomeyh.net.util.BaseResponse;
import com.telsatra.motunhomeyh.net.util.BaseSubscriber;
import com.telsatra.motunhomeyh.net.util.ExceptionHandle;
import com.telsatra.motunhomeyh.net.util.FailMsg;
import com.telsatra.motunhomeyh.net.util.RetrofitClient;
import com.telsatra.motunhomeyh.utils.CheckUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Profile editing. onFail codes: 0 upload, 1 gender dictionary, 2 update, 3 detail.
 */
public class MyInfoEditPresenter extends BasePresenter<MyInfoEditContract.myInfoEditView> implements MyInfoEditContract.myInfoEditPresenter {
    Context mContext;

    public MyInfoEditPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The picked picture goes up as user_headimg; the answer lists the stored paths.
     */
    @Override
    public void onUploadImage(String path) {
        // The request is built from the context, address and file and executed at once; the
        // callback receives the body as a plain string.
        OkGoBaseRequest.getOkGoRequest(mContext, UrlAddress.UPLOAD, new File(path)).execute(new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // Unlike the Retrofit calls, the body has to be turned into a BaseResponse here
                // before its code and message can be checked.
                BaseResponse baseResponse = new Gson().fromJson(response.body(), BaseResponse.class);
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // This parse succeeds only if the data is a JSON array of strings; the view
                    // gets the whole list, even when it holds one path.
                    List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onUploadImageSuccess(list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(0);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (mView != null) {
                    mView.onFail(0);
                }
            }
        });
    }

    @Override
    public void onGetGender(String type) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // type selects which dictionary is fetched; the caller supplies the value used for gender.
        map.put("type", type);
        RetrofitClient.getInstance(mContext).createBaseApi().get(UrlAddress.GETDICTLISTBYTYPE, map, new BaseSubscriber<BaseResponse>(mContext) {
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
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // The result is typed as ArrayList, and that concrete list is what the view
                    // receives.
                    ArrayList<DictListByTypeBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<DictListByTypeBean>>() {
                    }.getType());
                    if (mView != null) {
                        mView.onGetDictListByTypeSuccess(list);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(1);
                    }
                }
            }
        });
    }

    /**
     * Callers pass (nickname, gender, birthday, remarks, avatar); an empty avatar (no new picture)
     * is not sent, so the stored one stays.
     */
    @Override
    public void onUpdateInfo(String nickname, String gender, String birthday, String remarks, String avatar) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        // nickname, gender, birthday and remarks always go into the form, unlike avatar below.
        map.put("nickname", nickname);
        map.put("gender", gender);
        map.put("birthday", birthday);
        map.put("remarks", remarks);
        if (CheckUtils.checkStringNoNull(avatar)) {
            map.put("avatar", avatar);
        }
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERINFO, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(2);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    if (mView != null) {
                        // Success carries no data back; to see the stored values, the view would
                        // call onGetData again.
                        mView.onSetSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(2);
                    }
                }
            }
        });
    }

    @Override
    public void onGetData(String id) {
        Map<String, String> map = Netparameter.initParameter(mContext);
        map.put("id", id);
        // This uses the same address and POST as MyInfoPresenter.onGetData, but failures here
        // report code 3 instead of the bare onFail.
        RetrofitClient.getInstance(mContext).createBaseApi().post(UrlAddress.USERDETAIL, map, new BaseSubscriber<BaseResponse>(mContext) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (mView != null) {
                    mView.onFail(3);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                String json = new Gson().toJson(baseResponse.getData());
                if (FailMsg.showMsg(mContext, baseResponse.getCode(), baseResponse.getMessage())) {
                    // A TypeToken of a plain, non-generic class behaves like UserBean.class.
                    UserBean bean = new Gson().fromJson(json, new TypeToken<UserBean>() {
                    }.getType());
                    if (mView != null) {
                        mView.onSuccess(bean);
                    }
                } else {
                    if (mView != null) {
                        mView.onFail(3);
                    }
                }
            }
        });
    }
}
