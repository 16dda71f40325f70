/*
 * Carries only a position and the success flag through the event bus. lat and lng stay 0.0 unless
 * set, so the flag is what separates a real pick from an unfilled event.
 */
package com.telsatra.motunhomeyh.bean.eventbus;

/**
 * A position picked for the technician map. Acted on only when isSucess is true.
 */
public class MapLocationSelectSuccessEventBus {
    private boolean isSucess;
    private double lat;
    private double lng;

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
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
