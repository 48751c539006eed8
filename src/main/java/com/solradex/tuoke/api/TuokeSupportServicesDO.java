package com.solradex.tuoke.api;

import java.io.Serializable;

/**
 * One support-service card of the 数据 tab (fetchTuokeSupportServices): picture, title,
 * description and the contact number (also the WeChat id).
 */
public class TuokeSupportServicesDO implements Serializable {

    public int id;
    public String img;
    public String title;
    public String desc;
    public String contact_phone;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getContact_phone() {
        return contact_phone;
    }
}
