package com.telsatra.motunhomeyh.bean;

/**
 * A shop of a city, as the city's shop list returns it.
 */
public class ShopDetailsBean {
    private String id;
    private String name;
    private String logo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
