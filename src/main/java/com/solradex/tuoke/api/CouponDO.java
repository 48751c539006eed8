/*
 * Holds a coupon code and its money amount, each behind a getter and setter. money is a double,
 * and nothing ties it to the code.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class CouponDO implements Serializable {
    /**
     * code : A001
     * money : 100
     */
    private String code;
    private double money;

    public String getCode() {
        return code;
    }

    public double getMoney() {
        return money;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
