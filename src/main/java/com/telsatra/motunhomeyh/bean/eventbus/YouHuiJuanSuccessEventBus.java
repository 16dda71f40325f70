/*
 * Event object carrying one success flag, which is false until setSucess is called.
 */
package com.telsatra.motunhomeyh.bean.eventbus;

public class YouHuiJuanSuccessEventBus {
    private boolean isSucess;

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }
}
