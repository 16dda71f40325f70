package com.telsatra.motunhomeyh.bean;

/**
 * Review summary of a shop or technician; its "items" (label -> count) are read raw.
 */
public class CommentNumsDataBean {
    private int total;
    private double score;
}
