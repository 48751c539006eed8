/*
 * Stand-in for the maker's user record (com.blulioncn.user.api.domain.UserDO), which no served
 * package provides: the signed-in user as the sign-in service returns it and the session keeps it.
 */
package com.blulioncn.user.api.domain;

import java.io.Serializable;

public class UserDO implements Serializable {

    public int id;
    public String phone;
    public String nickname;
    public String headimg;
    /** Whether the user holds VIP, as the sign-in service answered at sign-in. */
    public boolean vip;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isVip() {
        return vip;
    }
}
