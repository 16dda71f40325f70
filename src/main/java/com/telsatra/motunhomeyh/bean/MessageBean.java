/*
 * Read-only announcement: title, content and creation date as text, with no setters.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * The latest announcement.
 */
public class MessageBean {
    private String id;
    private String title;
    private String content;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
