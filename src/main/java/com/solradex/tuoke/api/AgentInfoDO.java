/*
 * Carries one agent record as plain fields, each with a getter and setter, and has no logic of its
 * own. It is Serializable, so the whole object can be serialized. Values are stored exactly as
 * given, with no checks on range or null.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class AgentInfoDO implements Serializable {

    private int id;
    private int user_id;
    /**
     * Held as a double, so amounts are binary floating point: adding 0.1 and 0.2 here gives
     * 0.30000000000000004, not 0.3.
     */
    private double coupon_money;
    private String user_phone;
    private String agent_code;
    private int vip_count;
    private String create_time;

    public String getAgent_code() {
        return agent_code;
    }

    public double getCoupon_money() {
        return coupon_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public int getVip_count() {
        return vip_count;
    }

    public void setAgent_code(String agent_code) {
        this.agent_code = agent_code;
    }

    public void setCoupon_money(double coupon_money) {
        this.coupon_money = coupon_money;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setVip_count(int vip_count) {
        this.vip_count = vip_count;
    }
}
