/*
 * Holds one cart line: the goods id, the quantity in number and the goods themselves as a
 * PromotedListBean, so cart rows share the goods fields of the mall home.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * One line of the caller's mall cart.
 */
public class ShopCartBean {
    private String id;
    private String goodsId;
    private int number;
    private ShopHomeBean.PromotedListBean goods;

    public String getGoodsId() {
        return goodsId;
    }

    public int getNumber() {
        return number;
    }

    public ShopHomeBean.PromotedListBean getGoods() {
        return goods;
    }
}
