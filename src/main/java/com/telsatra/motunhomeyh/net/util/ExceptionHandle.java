/*
 * Sorts a request failure by its exception type and wraps it with a numeric code and a readable
 * message; BaseSubscriber calls it for every error.
 */
package com.telsatra.motunhomeyh.net.util;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failed request into a ResponeThrowable with a code and a message for the user.
 */
public class ExceptionHandle {
    public static final int HTTP_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int PARSE_ERROR = 1003;
    public static final int UNKNOWN = 1000;

    /**
     * HttpException, JsonParseException and IOException are tested in turn, and anything else
     * falls to UNKNOWN; e.g. a 404 reply gives HTTP_ERROR with 404 inside the parentheses of the
     * message.
     */
    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            return new ResponeThrowable(e, HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof IOException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败，请检查网络");
        }
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        /**
         * The message serves as both the exception message and the public field, and the original
         * cause is kept.
         */
        public ResponeThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
