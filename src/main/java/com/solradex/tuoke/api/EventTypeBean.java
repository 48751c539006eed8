package com.solradex.tuoke.api;

/**
 * EventBus event. Type 1: a discount code was stored, so the VIP pages recompute their prices.
 */
public class EventTypeBean {

    public int type;

    public EventTypeBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
