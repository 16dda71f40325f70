/*
 * Map place record built through the constructor, with a selection flag that a list toggles
 * through the setter.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * A place found on the map, with its city; selectFlag is client-only.
 */
public class LocationBean {
    private String name;
    private String address;
    private String city;
    /**
     * lat and lng are doubles, taken in the constructor's lat-then-lng order, the reverse of
     * AddressBean's "lng,lat" text.
     */
    private double lat;
    private double lng;
    private boolean selectFlag;

    /**
     * selectFlag is not a parameter, so every new place starts unselected.
     */
    public LocationBean(String name, String address, String city, double lat, double lng) {
        this.name = name;
        this.address = address;
        this.city = city;
        this.lat = lat;
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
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
