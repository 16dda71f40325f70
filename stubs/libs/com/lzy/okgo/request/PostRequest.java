// Stand-in for OkGo 3.x (com.lzy.okgo): a POST request with form, multipart or raw body.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private final HttpParams params = new HttpParams();
    private boolean multipart;
    private RequestBody rawBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** A file part; the key may repeat (e.g. "file[]"). Sends the request as multipart. */
    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        multipart = true;
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    /** Sends this body as it is; the params then go in the URL's query. */
    public PostRequest<T> upRequestBody(RequestBody body) {
        rawBody = body;
        return this;
    }

    @Override
    okhttp3.Request build() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        RequestBody body;
        // Here the params always go into the query string. OkGo sends only the raw body and adds
        // params to the URL only when isSpliceUrl(true) is set.
        if (rawBody != null) {
            for (Map.Entry<String, Object> e : params.entries) {
                u.addQueryParameter(e.getKey(), (String) e.getValue());
            }
            body = rawBody;
        } else if (multipart) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entries) {
                if (e.getValue() instanceof File) {
                    File f = (File) e.getValue();
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    MediaType mediaType = MediaType.get(type != null ? type : "application/octet-stream");
                    b.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
                } else {
                    b.addFormDataPart(e.getKey(), (String) e.getValue());
                }
            }
            body = b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entries) {
                b.add(e.getKey(), (String) e.getValue());
            }
            body = b.build();
        }
        return new okhttp3.Request.Builder().url(u.build()).tag(tag).post(body).build();
    }
}
