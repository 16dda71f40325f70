/*
 * Holds one commission log entry: its type as a raw string, its amount and its creation date
 * string, all exposed through getters only.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * One entry of the commission log: type REGISTER (commission) or WITHDRAW.
 */
public class PayShowLogBean {
    private String type;
    private double amount;
    private String createDate;

    public String getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }
}
