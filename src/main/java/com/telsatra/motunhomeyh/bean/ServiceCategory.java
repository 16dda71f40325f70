/*
 * Holds one service category with its id, label, value and picture path as the server sends them.
 * selectFlag starts false after parsing and changes only through its setter.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * A service category (dictionary entry of type massage_item_category); selectFlag is client-only.
 */
public class ServiceCategory {
    private String id;
    private String label;
    private String value;
    private String picImg;
    private boolean selectFlag;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getPicImg() {
        return picImg;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
