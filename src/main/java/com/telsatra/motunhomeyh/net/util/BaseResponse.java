/*
 * Holds the fields Gson fills from a reply; there are no setters, so values come only from
 * deserialisation by field name.
 */
package com.telsatra.motunhomeyh.net.util;

/**
 * The server's envelope. data is untyped (a map, list, string or number); callers write it back
 * to JSON and read it as their bean.
 */
public class BaseResponse {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
