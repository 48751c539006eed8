/*
 * Holds one row of an agent listing: a user, an amount, a trade number and several status ints
 * with their matching time strings, each behind one getter and setter. Nothing is validated or
 * derived, and each setter just stores its argument. Keeping a flag and its time consistent, such
 * as cashed and cashed_time, is left to whoever fills the object.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class AgentInfoListDO implements Serializable {

    private int id;
    private int user_id;
    private String user_phone;
    /**
     * A double like AgentInfoDO.coupon_money; this class does no rounding, so formatting amounts
     * falls to the caller.
     */
    private double money;
    private String out_trade_no;
    /**
     * Every time field is kept as a string and never parsed in this class, so its format is
     * whatever the source supplied.
     */
    private String create_time;
    /**
     * vip, request_cash and cashed are plain ints with no values defined here. Left unset they
     * read as 0, which looks the same as an explicit 0.
     */
    private int vip;
    private int request_cash;
    private int cashed;
    private String request_cash_time;
    private String cashed_time;
    private String belong_agent_code;
    private String vip_end_time;
    private String cashed_img;

    public String getBelong_agent_code() {
        return belong_agent_code;
    }

    public int getCashed() {
        return cashed;
    }

    public String getCashed_img() {
        return cashed_img;
    }

    public String getCashed_time() {
        return cashed_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getRequest_cash() {
        return request_cash;
    }

    public String getRequest_cash_time() {
        return request_cash_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public int getVip() {
        return vip;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setBelong_agent_code(String belong_agent_code) {
        this.belong_agent_code = belong_agent_code;
    }

    public void setCashed(int cashed) {
        this.cashed = cashed;
    }

    public void setCashed_img(String cashed_img) {
        this.cashed_img = cashed_img;
    }

    public void setCashed_time(String cashed_time) {
        this.cashed_time = cashed_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setRequest_cash(int request_cash) {
        this.request_cash = request_cash;
    }

    public void setRequest_cash_time(String request_cash_time) {
        this.request_cash_time = request_cash_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }
}
