/*
 * Pairs a tag's id, name and type with a count for one user_map_id, through getters and setters
 * that have no logic of their own.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class CustomerTagCountDO implements Serializable {

    /**
     * tag_id : 1
     * user_map_id : 1
     * tag_count : 1
     * tag_name : 1
     * tag_type :1
     */


    private int tag_id;
    private int user_map_id;
    /**
     * tag_count is an int, so an unset object reports a count of 0. tag_type is a String, the same
     * type CustomerTagDO uses for its tag_type.
     */
    private int tag_count;
    private String tag_name;
    private String tag_type;

    public int getTag_count() {
        return tag_count;
    }

    public int getTag_id() {
        return tag_id;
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

    public void setTag_count(int tag_count) {
        this.tag_count = tag_count;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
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
}
