/*
 * Read-only order record with the order number and names, the item's photo, length and price,
 * fare, coupon and amount, the appointment time, address and remark, and a comment flag. It also
 * holds a nested list of state changes, each with its own status and date.
 */
package com.telsatra.motunhomeyh.bean;

import java.util.List;

/**
 * One service order of the caller, with its log.
 */
public class OrderDetailsBean {
    private String id;
    private String no;
    /**
     * status is a double, so it can't drive a switch; compare it with whole codes instead, e.g.
     * status == 3, which holds when the value is exactly 3.0.
     */
    private double status;
    private String merchantName;
    private String mechanicName;
    private String massageItemName;
    private String massageItemPhoto;
    private int massageItemLength;
    private double massageItemPrice;
    private double fare;
    private double couponAmount;
    private double amount;
    private String appointmentTime;
    private String address;
    private String remark;
    private String createDate;
    /**
     * A flag, not the review text.
     */
    private boolean comment;
    /**
     * Stays null unless filled, so readers check it before iterating.
     */
    private List<OrderLogListBean> orderLogList;

    public String getNo() {
        return no;
    }

    public double getStatus() {
        return status;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMechanicName() {
        return mechanicName;
    }

    public String getMassageItemName() {
        return massageItemName;
    }

    public String getMassageItemPhoto() {
        return massageItemPhoto;
    }

    public int getMassageItemLength() {
        return massageItemLength;
    }

    public double getMassageItemPrice() {
        return massageItemPrice;
    }

    public double getFare() {
        return fare;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getAmount() {
        return amount;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<OrderLogListBean> getOrderLogList() {
        return orderLogList;
    }

    /**
     * One change of the order's state.
     */
    public static class OrderLogListBean {
        /**
         * Uses the same double status type as the order's own field, so the same comparisons
         * apply.
         */
        private double status;
        private String createDate;

        public double getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
