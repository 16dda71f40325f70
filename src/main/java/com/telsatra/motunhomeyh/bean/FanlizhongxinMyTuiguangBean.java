/*
 * Read-only promotion summary: counts of all and of valid users, a ready-made valid percentage,
 * total commission, the caller's rank, and a nested list of promoted users.
 */
package com.telsatra.motunhomeyh.bean;

import java.util.List;

/**
 * The caller's promotion figures and the users who came through the caller's code.
 */
public class FanlizhongxinMyTuiguangBean {
    private int allNumber;
    private int validNumber;
    /**
     * Held as a string, so the percentage is shown as given and is not recomputed from validNumber
     * and allNumber.
     */
    private String validPercent;
    private double amountAll;
    /**
     * The rank is taken as given; nothing here orders the users.
     */
    private int rank;
    /**
     * Stays null when never filled, so readers check it before iterating.
     */
    private List<ShareUserListBean> shareUserList;

    public int getAllNumber() {
        return allNumber;
    }

    public int getValidNumber() {
        return validNumber;
    }

    public String getValidPercent() {
        return validPercent;
    }

    public double getAmountAll() {
        return amountAll;
    }

    public int getRank() {
        return rank;
    }

    public List<ShareUserListBean> getShareUserList() {
        return shareUserList;
    }

    /**
     * One promoted user: orders placed, users they brought in, commission earned for the caller.
     */
    public static class ShareUserListBean {
        private String mobile;
        private int orderNumber;
        private int shareNumber;
        private double reward;

        public String getMobile() {
            return mobile;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public int getShareNumber() {
            return shareNumber;
        }

        public double getReward() {
            return reward;
        }
    }
}
