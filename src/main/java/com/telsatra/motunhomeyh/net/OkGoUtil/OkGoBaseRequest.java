/*
 * Builds preconfigured OkGo POST requests without sending them, so callers can still add
 * parameters and a callback. Most variants attach the stored token, the client type "android" and
 * the stored user id from BaseApplication's shared-preference helper. The JSON variant sends only
 * client_type plus a raw JSON body. The multipart variants add either one avatar file or up to
 * four files under the repeated key "file[]".
 */
package com.telsatra.motunhomeyh.net.OkGoUtil;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.telsatra.motunhomeyh.base.BaseApplication;
import com.telsatra.motunhomeyh.config.SharedConstants;
import com.telsatra.motunhomeyh.utils.CheckUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能描述  OkGo初始化请求
 */

public class OkGoBaseRequest {
    /**
     * 无文件
     */
    public static PostRequest getOkGoRequest(Context context, String url) {
        // When nothing is stored, for example before login, the token falls back to an empty
        // string and uid to 0, which becomes "0" through string concatenation.
        return OkGo
                .post(url)
                .params("token", BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN, ""))
                .params("client_type", "android")
                .params("uid", BaseApplication.mSharedPrefConfigUtil.getInt(SharedConstants.UID, 0) + "");
    }

    /**
     * 传json
     */
    public static PostRequest getOkGoRequest2(Context context, String url, String content) {
        // The content string is sent verbatim with a UTF-8 JSON media type. No token or uid is
        // added in this variant.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        return OkGo
                .post(url)
                .params("client_type", "android")
                .upRequestBody(body);
    }


    /**
     * 一个图片
     */
    public static PostRequest getOkGoRequest(Context context, String url, File filePath) {
        // The single file goes under the key user_headimg, and isMultipart(true) forces
        // multipart/form-data encoding.
        return OkGo
                .post(url)
                .params("token", BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN, ""))
                .params("client_type", "android")
                .params("uid", BaseApplication.mSharedPrefConfigUtil.getInt(SharedConstants.UID, 0) + "")
                .params("user_headimg", filePath).isMultipart(true);
    }

    /**
     * 上传多个图片到url
     */
    public static PostRequest getOkGoRequestFile(Context context, String url, File file1, File file2, File file3, File file4) {
        // Branches run from most files to fewest, and each needs every earlier file present. A
        // file counts as present when it is non-null and CheckUtils.checkStringNoNull accepts its
        // path string. A later file is dropped if an earlier one is missing: with file1 and file3
        // set and file2 null, the first three tests fail on file2, so only file1 is sent.
        if (file1 != null && CheckUtils.checkStringNoNull(file1.toString()) && file2 != null && CheckUtils.checkStringNoNull(file2.toString()) && file3 != null && CheckUtils.checkStringNoNull(file3.toString()) && file4 != null && CheckUtils.checkStringNoNull(file4.toString())) {
            // Each params call with the same "file[]" key adds another part of that name, sent in
            // the order file1 to file4.
            return OkGo
                    .post(url)
                    .params("token", BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN, ""))
                    .params("client_type", "android")
                    .params("uid", BaseApplication.mSharedPrefConfigUtil.getInt(SharedConstants.UID, 0) + "")
                    .params("file[]", file1)
                    .params("file[]", file2)
                    .params("file[]", file3)
                    .params("file[]", file4).isMultipart(true);

        } else if (file2 != null && CheckUtils.checkStringNoNull(file2.toString()) && file3 != null && CheckUtils.checkStringNoNull(file3.toString()) && file1 != null && CheckUtils.checkStringNoNull(file1.toString())) {
            // Reached when file1 to file3 are present but file4 is missing or rejected.
            return OkGo
                    .post(url)
                    .params("token", BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN, ""))
                    .params("client_type", "android")
                    .params("uid", BaseApplication.mSharedPrefConfigUtil.getInt(SharedConstants.UID, 0) + "")
                    .params("file[]", file1)
                    .params("file[]", file2)
                    .params("file[]", file3).isMultipart(true);

        } else if (file1 != null && CheckUtils.checkStringNoNull(file1.toString()) && file2 != null && CheckUtils.checkStringNoNull(file2.toString())) {
            // Reached when file1 and file2 are present but file3 is missing.
            return OkGo
                    .post(url)
                    .params("token", BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN, ""))
                    .params("client_type", "android")
                    .params("uid", BaseApplication.mSharedPrefConfigUtil.getInt(SharedConstants.UID, 0) + "")
                    .params("file[]", file1)
                    .params("file[]", file2).isMultipart(true);

        } else if (file1 != null && CheckUtils.checkStringNoNull(file1.toString())) {
            // Reached when only file1 passes, whatever follows a missing file2.
            return OkGo
                    .post(url)
                    .params("token", BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN, ""))
                    .params("client_type", "android")
                    .params("uid", BaseApplication.mSharedPrefConfigUtil.getInt(SharedConstants.UID, 0) + "")
                    .params("file[]", file1).isMultipart(true);

        } else {
            // Without a usable file1, the caller still gets a multipart request carrying only
            // token, client_type and uid, never null.
            return OkGo
                    .post(url)
                    .params("token", BaseApplication.mSharedPrefConfigUtil.getString(SharedConstants.TOKEN, ""))
                    .params("client_type", "android")
                    .params("uid", BaseApplication.mSharedPrefConfigUtil.getInt(SharedConstants.UID, 0) + "")
                    .isMultipart(true);
        }
    }
}
