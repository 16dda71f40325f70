/*
 * Mutable label and count pair; nums is kept as text, so it is shown as given and must be parsed
 * before any arithmetic.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * A review label with its count, built from the summary's "items".
 */
public class AddEvaluateBean {
    private String name;
    private String nums;

    public String getName() {
        return name;
    }

    public String getNums() {
        return nums;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
