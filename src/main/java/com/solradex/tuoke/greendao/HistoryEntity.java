/*
 * Holds one history row: a type string, a value string and a creation time, keyed by a Long id
 * that stays null until one is assigned.
 */
package com.solradex.tuoke.greendao;

import java.io.Serializable;

/**
 * 历史记录实体
 *
 */
public class HistoryEntity implements Serializable {
    public Long id;
    public String type;
    public String value;
    public String create_time;

    /**
     * Arguments follow the field order id, type, value, create_time.
     */
    public HistoryEntity(Long id, String type, String value, String create_time) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.create_time = create_time;
    }

    /**
     * Leaves all four fields null; they are set later through the setters.
     */
    public HistoryEntity() {
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
