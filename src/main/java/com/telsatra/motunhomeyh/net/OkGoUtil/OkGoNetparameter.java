/*
 * Builds the common parameter set of stored token, client type and user id as a new HttpParams on
 * each call. These are the same three fields OkGoBaseRequest attaches directly.
 */
package com.telsatra.motunhomeyh.net.OkGoUtil;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.config.SharedConstants;

/**
 * 功能描述 业务参数初始化
 */

public class OkGoNetparameter {



    public static HttpParams initParameter(Context context){
        HttpParams httpParams = new HttpParams();
        // A missing token gives an empty string, and a missing uid gives "0".
        httpParams. put("token", BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN,""));
        httpParams.put("client_type","android");// 系统身份
        httpParams.put("uid", BaseApplication.mSharedPrefConfigUtil.getInt(SharedConstants.UID,0)+"");// 用户id

        return httpParams;
    }
}
