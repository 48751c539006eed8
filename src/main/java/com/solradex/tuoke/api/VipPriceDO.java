/*
 * Groups VIP prices for one-, two- and three-year terms, with each term holding a current and an
 * original price in a nested VipPrice.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class VipPriceDO implements Serializable {

    public static class VipPrice implements Serializable{
        /**
         * Boxed Doubles, so a price missing from the data stays null, and unboxing it into a
         * double throws NullPointerException.
         */
        public Double nowPrice;
        public Double originalPrice;

        public Double getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(Double nowPrice) {
            this.nowPrice = nowPrice;
        }

        public Double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(Double originalPrice) {
            this.originalPrice = originalPrice;
        }
    }

    /**
     * One field per term; a term absent from the source stays null.
     */
    public VipPrice vip_1_year;
    public VipPrice vip_2_year;
    public VipPrice vip_3_year;

    public VipPrice getVip_1_year() {
        return vip_1_year;
    }

    public void setVip_1_year(VipPrice vip_1_year) {
        this.vip_1_year = vip_1_year;
    }

    public VipPrice getVip_2_year() {
        return vip_2_year;
    }

    public void setVip_2_year(VipPrice vip_2_year) {
        this.vip_2_year = vip_2_year;
    }

    public VipPrice getVip_3_year() {
        return vip_3_year;
    }

    public void setVip_3_year(VipPrice vip_3_year) {
        this.vip_3_year = vip_3_year;
    }
}
