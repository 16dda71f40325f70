/*
 * Holds one line of the balance bill list: business name, amount and date string as the server
 * sends them, read through getters only.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * One balance bill of the caller.
 */
public class PayBillBean {
    private String bizName;
    private double amount;
    private String date;

    public String getBizName() {
        return bizName;
    }

    public double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
