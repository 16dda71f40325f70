/*
 * Read-only review record: the reviewer's nickname and avatar path, the text, the tags held as one
 * string, a double technician score, and the creation date as text.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * One review.
 */
public class CommentContentBean {
    private String id;
    private String nickname;
    private String avatar;
    private String content;
    private String tags;
    private double technicianScore;
    private String createDate;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getTags() {
        return tags;
    }

    public double getTechnicianScore() {
        return technicianScore;
    }

    public String getCreateDate() {
        return createDate;
    }
}
