/*
 * Read-only pair of doubles for display; nothing here computes amount from fare.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * The travel fare for a distance, and the order's total with it.
 */
public class FareBean {
    private double fare;
    private double amount;

    public double getFare() {
        return fare;
    }

    public double getAmount() {
        return amount;
    }
}
