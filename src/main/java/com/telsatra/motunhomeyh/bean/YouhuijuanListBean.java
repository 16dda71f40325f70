/*
 * Holds one merchant coupon with a whole-number amount and order threshold. HomeYhjActivity reads
 * got to decide whether a claim tap calls the presenter, and PlaceOrderActivity compares
 * orderAmount with the item price.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * A coupon of a merchant; got tells whether the user has taken it; deadLine is in milliseconds.
 */
public class YouhuijuanListBean {
    private String id;
    private String merchantName;
    private int amount;
    private int orderAmount;
    private long deadLine;
    private boolean got;

    public String getId() {
        return id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getAmount() {
        return amount;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public long getDeadLine() {
        return deadLine;
    }

    public boolean isGot() {
        return got;
    }
}
