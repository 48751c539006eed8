/*
 * Payment extras: user id, VIP years, VIP type and child VIP count. The four-argument constructor
 * leaves user_map_id at 0, and the no-argument constructor leaves every field at 0.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class PayExtraDO implements Serializable {
    public int user_id;

    public int vip_year;

    public int vip_type;

    public int child_vip_num;

    public int user_map_id;

    public PayExtraDO() {
    }

    public PayExtraDO(int user_id, int vip_year, int vip_type, int child_vip_num) {
        this.user_id = user_id;
        this.vip_year = vip_year;
        this.vip_type = vip_type;
        this.child_vip_num = child_vip_num;
    }

}
