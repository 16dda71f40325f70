/*
 * Holds one time slot from the server as a time string and a numeric state flag, both read-only.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * One booking slot of a day: 1 past, 2 free, 3 taken, 4 off duty.
 */
public class TimesBean {
    private String time;
    private int stateFlag;

    public String getTime() {
        return time;
    }

    public int getStateFlag() {
        return stateFlag;
    }
}
