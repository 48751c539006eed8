/*
 * Holds an agent_code and a coupon_money amount in private fields, reached only through getters
 * and setters. coupon_money is a double, so sums of amounts can show rounding error.
 */
package com.solradex.tuoke.api;

public class InputCodeResultDO {
    private String agent_code;
    private double coupon_money; // 优惠券可提现金额(元)

    public String getAgent_code() {
        return agent_code;
    }

    public double getCoupon_money() {
        return coupon_money;
    }

    public void setAgent_code(String agent_code) {
        this.agent_code = agent_code;
    }

    public void setCoupon_money(double coupon_money) {
        this.coupon_money = coupon_money;
    }
}
