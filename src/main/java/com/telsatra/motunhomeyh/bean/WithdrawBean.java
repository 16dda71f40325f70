/*
 * Holds the withdrawable commission amount together with the saved withdrawal account as an
 * AccountBankBean.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * The withdrawable commission and the saved withdrawal account (null if none).
 */
public class WithdrawBean {
    private double amount;
    private AccountBankBean account;

    public double getAmount() {
        return amount;
    }

    public AccountBankBean getAccount() {
        return account;
    }
}
