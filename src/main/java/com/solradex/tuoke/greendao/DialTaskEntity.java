/*
 * Holds one dial task row: the owning user, a task name, two counters and a creation time.
 * DialTaskEntityDao builds it through the six-argument constructor in column order and writes it
 * back through the getters. Every field is a boxed type or a String, so each may be null, and a
 * null id marks a task not yet inserted.
 */
package com.solradex.tuoke.greendao;

import java.io.Serializable;

/**
 * 拨号任务实体
 * id 作为任务 id 存在
 *
 */
public class DialTaskEntity implements Serializable{
    public Long id;
    public Long user_id;   // 用户 id
    public String task_name;
    public Integer phone_count;    // 通话总数
    public Integer dialed_count;   // 已拨记录数
    public String create_time;

    /**
     * Argument order matches the DAO's columns, from id to create_time, so swapping two Integer or
     * Long arguments would compile but store values in the wrong fields.
     */
    public DialTaskEntity(Long id, Long user_id, String task_name, Integer phone_count, Integer dialed_count, String create_time) {
        this.id = id;
        this.user_id = user_id;
        this.task_name = task_name;
        this.phone_count = phone_count;
        this.dialed_count = dialed_count;
        this.create_time = create_time;
    }

    /**
     * Leaves all six fields null until they are set.
     */
    public DialTaskEntity() {
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Integer getDialed_count() {
        return this.dialed_count;
    }

    public void setDialed_count(Integer dialed_count) {
        this.dialed_count = dialed_count;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPhone_count() {
        return this.phone_count;
    }

    public void setPhone_count(Integer phone_count) {
        this.phone_count = phone_count;
    }

    public String getTask_name() {
        return this.task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public Long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }
}
