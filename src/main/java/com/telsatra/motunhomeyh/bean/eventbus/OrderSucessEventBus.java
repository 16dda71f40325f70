/*
 * Event holding a success flag; MainActivity refreshes its order fragment only when the flag reads
 * true.
 */
package com.telsatra.motunhomeyh.bean.eventbus;

public class OrderSucessEventBus {
    private boolean isSucess;

    public boolean isSucess() {
        return isSucess;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }
}
