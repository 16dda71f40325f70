/*
 * Holds one block of goods for the checkout screen as a list of PromotedListBean. The setter
 * replaces the whole list, and the getter returns that same list object.
 */
package com.telsatra.motunhomeyh.bean;

import java.util.List;

/**
 * One block of goods on the checkout screen.
 */
public class ShopConfirmBean {
    private List<ShopHomeBean.PromotedListBean> promotedListBeans;

    public List<ShopHomeBean.PromotedListBean> getPromotedListBeans() {
        return promotedListBeans;
    }

    public void setPromotedListBeans(List<ShopHomeBean.PromotedListBean> promotedListBeans) {
        this.promotedListBeans = promotedListBeans;
    }
}
