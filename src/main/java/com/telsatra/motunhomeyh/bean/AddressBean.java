/*
 * Read-only address record; being Serializable, it can be passed between screens as an Intent or
 * Bundle extra.
 */
package com.telsatra.motunhomeyh.bean;

import java.io.Serializable;

/**
 * One address of the caller; gps is "lng,lat" and defaultX marks the default one.
 */
public class AddressBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String area;
    private String detail;
    /**
     * Longitude comes first, so splitting "116.3,39.9" on the comma gives lng 116.3 and lat 39.9.
     */
    private String gps;
    private boolean defaultX;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getArea() {
        return area;
    }

    public String getDetail() {
        return detail;
    }

    public String getGps() {
        return gps;
    }

    public boolean isDefaultX() {
        return defaultX;
    }
}
