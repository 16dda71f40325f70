/*
 * Holds one mall order for its details screen. It has the same ids, status and amounts as
 * ShopOrderBean, plus the receiver's name, mobile and address text. Its lines reuse
 * ShopOrderBean.MallOrderDetailListBean, so a change to that nested class affects both beans.
 */
package com.telsatra.motunhomeyh.bean;

import java.util.List;

/**
 * One mall order of the caller with its receiver (status as in ShopOrderBean).
 */
public class ShopOrderDetailsBean {
    private String id;
    private String no;
    private String payNo;
    private int status;
    private double amount;
    private double payAmount;
    private String name;
    private String mobile;
    /**
     * The address arrives as one string; no separate parts are kept.
     */
    private String addressDetail;
    private List<ShopOrderBean.MallOrderDetailListBean> mallOrderDetailList;

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getPayNo() {
        return payNo;
    }

    public int getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public List<ShopOrderBean.MallOrderDetailListBean> getMallOrderDetailList() {
        return mallOrderDetailList;
    }
}
