package com.telsatra.motunhomeyh.bean;

/**
 * A place found on the map; selectFlag is client-only.
 */
public class LocationBean {
    private String name;
    private String address;
    private double lat;
    private double lng;
    private boolean selectFlag;

    public LocationBean(String name, String address, double lat, double lng) {
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
