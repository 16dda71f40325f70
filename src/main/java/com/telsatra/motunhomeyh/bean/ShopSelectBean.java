/*
 * Holds one entry of a shop filter list and is built on the client through its setters. selectFlag
 * starts false and marks the chosen shop.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * One shop in a shop filter (client-only).
 */
public class ShopSelectBean {
    private String id;
    private String name;
    private boolean selectFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
