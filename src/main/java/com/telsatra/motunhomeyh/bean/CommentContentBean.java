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
}
