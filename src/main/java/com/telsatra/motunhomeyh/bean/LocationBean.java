package com.telsatra.motunhomeyh.bean;

/**
 * A place found on the map; selectFlag is client-only.
 */
public class LocationBean {
    private String name;
    private String address;
    private boolean selectFlag;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }
}
