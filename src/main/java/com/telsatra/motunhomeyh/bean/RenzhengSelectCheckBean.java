/*
 * Holds an image captcha: the id that identifies it and the path of its image, read through
 * getters only.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * An image captcha: its id and the image path (relative to UrlAddress.URL).
 */
public class RenzhengSelectCheckBean {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
