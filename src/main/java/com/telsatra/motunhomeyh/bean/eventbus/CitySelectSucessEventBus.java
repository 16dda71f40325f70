/*
 * Event carrying a chosen city name and a success flag; MainActivity stores and applies the city
 * only when the flag is true.
 */
package com.telsatra.motunhomeyh.bean.eventbus;

public class CitySelectSucessEventBus {
    private boolean isSucess;
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }
}
