/*
 * Event pairing a success flag with a time string; the flag stays false and the time null until
 * their setters run.
 */
package com.telsatra.motunhomeyh.bean.eventbus;

public class SelexrTimeSelectSuccessEventBus {
    private boolean isSucess;
    private String time;

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
