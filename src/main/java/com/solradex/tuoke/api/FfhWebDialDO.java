/*
 * Records a web dial with its account, phone and creation time. It is compared by value and can
 * report whether it is older than a fixed window.
 */
package com.solradex.tuoke.api;

import app.base.helper.util.AccountUtils;

import java.io.Serializable;
import java.util.Objects;

public class FfhWebDialDO implements Serializable {

    /**
     * 15L * 1000 = 15000 ms, a 15 second window.
     */
    public final long EXPIRE_TIME = 15L*1000;

    public Integer id;
    public String account;
    public String phone;
    public String create_time;

    /**
     * id, account, phone and create_time are compared null-safely, so equals does not throw if any
     * of them is null here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FfhWebDialDO that = (FfhWebDialDO) o;
        return  Objects.equals(id, that.id) &&
                Objects.equals(account, that.account) &&
                Objects.equals(phone, that.phone) &&
                Objects.equals(create_time, that.create_time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, account, phone, create_time);
    }

    public boolean isExpire(){
        // Expired only when more than 15000 ms have passed since create_time: a dial created 20000
        // ms ago returns true, and one exactly 15000 ms old returns false. The result depends on
        // the current clock, so repeated calls can go from false to true.
        return System.currentTimeMillis() - AccountUtils.parseMillis(create_time) > EXPIRE_TIME;
    }

    @Override
    public String toString() {
        return "FfhWebDialDO{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", phone='" + phone + '\'' +
                ", create_time=" + create_time +
                '}';
    }

}
