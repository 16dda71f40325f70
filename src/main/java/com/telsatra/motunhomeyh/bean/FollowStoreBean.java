/*
 * Read-only merchant entry: id, name and a logo path, all strings with getters only.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * A merchant the caller follows.
 */
public class FollowStoreBean {
    private String id;
    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getId() {
        return id;
    }
}
