/*
 * Read-only totals: the review count, an average score as a double, and the good rate as a whole
 * number.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * Review summary of a shop or technician; its "items" (label -> count) are read raw.
 */
public class CommentNumsDataBean {
    private int total;
    private double score;
    private int goodRate;

    public int getTotal() {
        return total;
    }

    public double getScore() {
        return score;
    }

    public int getGoodRate() {
        return goodRate;
    }
}
