/*
 * Only value and selectFlag have getters; selectFlag's setter lets a list mark the picked entry on
 * the bean itself.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * One dictionary entry of a type (gender, account type, ...).
 */
public class DictListByTypeBean {
    private String id;
    private String label;
    private String value;
    private boolean selectFlag;

    public String getValue() {
        return value;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
