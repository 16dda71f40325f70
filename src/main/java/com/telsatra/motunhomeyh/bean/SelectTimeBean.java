/*
 * Wraps one time slot for the selection grid. time and stateFlag are fixed by the constructor;
 * only selectFlag changes afterwards, and it starts false.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * A slot in the time grid (stateFlag as in TimesBean); selectFlag marks the picked one.
 */
public class SelectTimeBean {
    private String time;
    private int stateFlag;
    private boolean selectFlag;

    public SelectTimeBean(String time, int stateFlag) {
        this.time = time;
        this.stateFlag = stateFlag;
    }

    public String getTime() {
        return time;
    }

    public int getStateFlag() {
        return stateFlag;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
