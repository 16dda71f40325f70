/*
 * Pairs a view and its presenter for an edit screen that uploads one image, loads a dictionary
 * list by type, updates profile fields and loads the user by id.
 */
package com.telsatra.motunhomeyh.businessmodel.contract;

import com.telsatra.motunhomeyh.base.BaseContract;
import com.telsatra.motunhomeyh.bean.DictListByTypeBean;
import com.telsatra.motunhomeyh.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public interface MyInfoEditContract {
    interface myInfoEditView extends BaseContract.BaseView {
        void onSuccess(UserBean data);

        /**
         * One path goes in, yet the result is a List of Strings.
         */
        void onUploadImageSuccess(List<String> data);

        void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> data);

        void onSetSuccess();

        /**
         * The view declares only this one failure callback, with an int code, beside four success
         * callbacks.
         */
        void onFail(int code);
    }

    interface myInfoEditPresenter extends BaseContract.BasePresenter<myInfoEditView> {
        void onUploadImage(String path);
        void onGetGender(String type);
        /**
         * gender and birthday are Strings, so callers format them before the call; avatar is a String
         * too.
         */
        void onUpdateInfo(String nickname, String gender, String birthday,
                          String remarks, String avatar);

        void onGetData(String id);
    }
}
