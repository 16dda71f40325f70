/*
 * Holds a coupon's id, its whole-number amount and order threshold, and its deadline as a long.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * A coupon of the user.
 */
public class YouHuiJuanBean {
    private String id;
    private int amount;
    private int orderAmount;
    private long deadLine;
}
