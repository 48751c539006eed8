/*
 * One social-channel option with id, name, value, desc and condition text.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class SocialDO implements Serializable {
    public int id;

    public String create_time;

    public String name;

    public String value;

    public String desc;

    public String condition;
}
