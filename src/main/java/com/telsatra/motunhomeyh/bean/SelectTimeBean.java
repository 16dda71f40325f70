package com.telsatra.motunhomeyh.bean;

/**
 * A slot in the time grid (stateFlag as in TimesBean); selectFlag marks the picked one.
 */
public class SelectTimeBean {
    private String time;
    private int stateFlag;
    private boolean selectFlag;

    public String getTime() {
        return time;
    }

    public int getStateFlag() {
        return stateFlag;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }
}
