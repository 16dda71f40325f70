/*
 * Read-only ranking row; rank comes with the data, and this class neither sorts nor numbers the
 * rows.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * One row of the referral ranking.
 */
public class FanlizhongxinRankBean {
    private int rank;
    private String mobile;
    private double reward;

    public int getRank() {
        return rank;
    }

    public String getMobile() {
        return mobile;
    }

    public double getReward() {
        return reward;
    }
}
