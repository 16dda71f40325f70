/*
 * Carries a picked place through the event bus: the sender fills it through the setters and posts
 * it, and subscribers read it. Every field starts at its default, so an event whose isSucess is
 * left false also carries null names and a position of 0.0, 0.0.
 */
package com.telsatra.motunhomeyh.bean.eventbus;

/**
 * A place picked on the map: its name, address and position. Acted on only when isSucess is true.
 */
public class LocationSelectSuccessEventBus {
    private boolean isSucess;
    private String name;
    private String detailsAddress;
    private double lat;
    private double lng;

    public boolean isSucess() {
        return isSucess;
    }

    /**
     * Sets the isSucess field; the setter's name drops the field's is prefix.
     */
    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
