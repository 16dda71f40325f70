/*
 * Write-only line item with setters and no getters: one instance per goods id, with an int
 * quantity.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * Sent with a mall order: one goods id and its quantity.
 */
public class ConfirmUpdateBean {
    private String goodsId;
    private int number;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
