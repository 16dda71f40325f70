/*
 * Holds one sort menu entry. The name is fixed at construction; the selection flag is set there
 * and can change later through its setter.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * One entry of a sort menu (client-only).
 */
public class SortBean {
    private String name;
    private boolean selectFlag;

    public SortBean(String name, boolean selectFlag) {
        this.name = name;
        this.selectFlag = selectFlag;
    }

    public String getName() {
        return name;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
