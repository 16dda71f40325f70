/*
 * Carries one row of the service order list as parsed from the server: order id and status,
 * merchant and technician names, the booked item's name, photo, length and price, the order amount
 * and the comment flag. Only getters exist, so the bean is read-only after parsing.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * One service order of the caller's order list.
 */
public class OrderListBean {
    private String id;
    /**
     * Kept as a double, so a whole status code arrives as, for example, 2.0.
     */
    private double status;
    private String merchantName;
    private String mechanicName;
    private String massageItemName;
    private String massageItemPhoto;
    private int massageItemLength;
    private double massageItemPrice;
    private double amount;
    private boolean comment;

    public String getId() {
        return id;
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

    public double getAmount() {
        return amount;
    }

    public boolean isComment() {
        return comment;
    }
}
