/*
 * Carries the reply to placing a service order; PlaceOrderActivity hands its id and amount on to
 * the payment screen.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * The service order just placed.
 */
public class PlaceOrderBean {
    private String id;
    private String no;
    private double amount;

    public String getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }
}
