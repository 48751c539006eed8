/*
 * Represents one customer tag with value semantics: equals and hashCode cover all five data
 * fields, so tags can be looked up in hash-based collections. A no-argument constructor allows
 * filling it field by field, and a full constructor sets everything at once.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.Objects;

public class CustomerTagDO implements Serializable {

    /**
     * Five string constants, each equal to its own name; nothing in this class checks that
     * tag_type holds one of them.
     */
    public static final String TYPE_NORMAL = "TYPE_NORMAL";
    public static final String TYPE_WAIT_FOLLOW = "TYPE_WAIT_FOLLOW";
    public static final String TYPE_FOLLOWED = "TYPE_FOLLOWED";
    public static final String TYPE_DEALED = "TYPE_DEALED";
    public static final String TYPE_GOOD_CUSTOMER = "TYPE_GOOD_CUSTOMER";

    public int id;

    public int user_map_id;


    public String tag_name;

    public String tag_type;

    public String create_time;

    public CustomerTagDO() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomerTagDO that = (CustomerTagDO) o;
        return id == that.id &&
                user_map_id == that.user_map_id &&
                Objects.equals(tag_name, that.tag_name) &&
                Objects.equals(tag_type, that.tag_type) &&
                Objects.equals(create_time, that.create_time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, user_map_id, tag_name, tag_type, create_time);
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getTag_type() {
        return tag_type;
    }

    public int getUser_map_id() {
        return user_map_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public void setUser_map_id(int user_map_id) {
        this.user_map_id = user_map_id;
    }

    public CustomerTagDO(int id, int user_map_id, String tag_name, String tag_type, String create_time) {
        this.id = id;
        this.user_map_id = user_map_id;
        this.tag_name = tag_name;
        this.tag_type = tag_type;
        this.create_time = create_time;
    }
}
