/*
 * Holds one recharge offer with whole-number amounts; selectedFlag is the only mutable field and
 * changes through its setter.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * One recharge offer: pay amount, get presentAmount on top; selectedFlag marks the picked one.
 */
public class RechargeBean {
    private String id;
    /**
     * Whole units, so an offer with amount 100 and presentAmount 20 adds up to 120.
     */
    private int amount;
    private int presentAmount;
    private boolean selectedFlag;

    public int getAmount() {
        return amount;
    }

    public int getPresentAmount() {
        return presentAmount;
    }

    public boolean isSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }
}
