/*
 * Read-only figures: the share code as text, allNumber as an int count, and amountAll and amount
 * as two separate commission sums held as doubles.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * The referral centre: the caller's share code, promoted users and commission.
 */
public class FanlizhongxinHomeBean {
    private String shareCode;
    private int allNumber;
    private double amountAll;
    private double amount;

    public String getShareCode() {
        return shareCode;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public double getAmountAll() {
        return amountAll;
    }

    public double getAmount() {
        return amount;
    }
}
