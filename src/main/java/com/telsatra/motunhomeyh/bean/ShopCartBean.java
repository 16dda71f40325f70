package com.telsatra.motunhomeyh.bean;

/**
 * One line of the caller's mall cart.
 */
public class ShopCartBean {
    private String id;
    private String goodsId;
    private int number;
    private ShopHomeBean.PromotedListBean goods;
}
