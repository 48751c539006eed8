/*
 * Holds one dial record: a phone and name tied to a task id, plus the call's duration, type and
 * time once dialed. DialRecordEntityDao builds it through the eight-argument constructor and
 * writes it back through the getters. isDialing is kept only in memory, since the DAO's column
 * list has no entry for it.
 */
package com.solradex.tuoke.greendao;

import java.io.Serializable;

/**
 * 拨号记录实体
 * 这里包括已拨号码的记录和正在拨打的号码信息
 *
 */
public class DialRecordEntity implements Serializable {
    public Long id;
    public Long task_id;    // 任务 ID
    public String name;
    public String phone;
    public Integer duration;   // 拨号时长
    public Integer type;
    public String datetime;
    public String create_time;

    /**
     * isDialing 为 true 时, 表示当前号码正在拨打
     */
    public boolean isDialing;
    /**
     * True only when datetime, type and duration are all non-null. A new record holding just a
     * phone gives false, while a call with duration 0 still counts as dialed.
     */
    public boolean isDialed() {
        return datetime != null && type != null && duration != null;
    }
    /**
     * Argument order matches the DAO's column order, from id to create_time, and isDialing keeps
     * its default of false.
     */
    public DialRecordEntity(Long id, Long task_id, String name, String phone, Integer duration, Integer type, String datetime, String createTime) {
        this.id = id;
        this.task_id = task_id;
        this.name = name;
        this.phone = phone;
        this.duration = duration;
        this.type = type;
        this.datetime = datetime;
        this.create_time = createTime;
    }

    /**
     * Leaves every field null and isDialing false; the fields are filled later through the setters
     * or directly.
     */
    public DialRecordEntity() {
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String createTime) {
        this.create_time = createTime;
    }

    public String getDatetime() {
        return this.datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getTask_id() {
        return this.task_id;
    }

    public void setTask_id(Long task_id) {
        this.task_id = task_id;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
