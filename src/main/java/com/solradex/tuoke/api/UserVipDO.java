/*
 * Carries one VIP record for a user: who holds it, which user mapping it belongs to, its type,
 * start and end, length in years, creation time, and a count of VIPs among that user's
 * subordinates. Dates stay as strings, so no parsing or range checks happen here; fields are
 * public and also exposed through getters and setters.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class UserVipDO implements Serializable {

    public int id;
    public int user_id;
    public String user_phone;
    public int user_map_id;
    /**
     * vip_type and vip_year are plain ints, so an absent value reads as 0 rather than null.
     */
    public int vip_type;
    public String vip_start;
    public String vip_end;
    public int vip_year;
    public String createtime;

    // 下级用户的 vip 数目
    public int child_vip_num;

    public int getChild_vip_num() {
        return child_vip_num;
    }

    public void setChild_vip_num(int child_vip_num) {
        this.child_vip_num = child_vip_num;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public int getUser_map_id() {
        return user_map_id;
    }

    public void setUser_map_id(int user_map_id) {
        this.user_map_id = user_map_id;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public String getVip_start() {
        return vip_start;
    }

    public void setVip_start(String vip_start) {
        this.vip_start = vip_start;
    }

    public String getVip_end() {
        return vip_end;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    public int getVip_year() {
        return vip_year;
    }

    public void setVip_year(int vip_year) {
        this.vip_year = vip_year;
    }

}
