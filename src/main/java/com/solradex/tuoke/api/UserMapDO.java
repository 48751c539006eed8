/*
 * Holds one flat user-mapping record that links a bound user (id and phone) to company details and
 * to parent and super-parent ids. Fields are public and also have matching getters and setters, so
 * the record can be filled by field or bean access and passed on through Serializable.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class UserMapDO implements Serializable {

    public int id;
    public int bind_user_id;
    public String bind_user_phone;
    public String create_time;
    public String company_nickname;
    public String company;
    /**
     * Parent links are plain ints, so a missing parent reads as 0 rather than null, unlike the
     * boxed parent ids in UserMapTreeDO.
     */
    public int parent_id;
    public int super_parent_id;
    public String company_title;

    public int getBind_user_id() {
        return bind_user_id;
    }

    public void setBind_user_id(int bind_user_id) {
        this.bind_user_id = bind_user_id;
    }

    public String getBind_user_phone() {
        return bind_user_phone;
    }

    public void setBind_user_phone(String bind_user_phone) {
        this.bind_user_phone = bind_user_phone;
    }

    /**
     * Fills only the phone, nickname and title; id, bind_user_id and both parent ids stay 0, and
     * the other strings stay null until set.
     */
    public UserMapDO(String bind_user_phone, String company_nickname, String company_title) {
        this.bind_user_phone = bind_user_phone;
        this.company_nickname = company_nickname;
        this.company_title = company_title;
    }

    public UserMapDO() {
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_nickname() {
        return company_nickname;
    }

    public void setCompany_nickname(String company_nickname) {
        this.company_nickname = company_nickname;
    }

    public String getCompany_title() {
        return company_title;
    }

    public void setCompany_title(String company_title) {
        this.company_title = company_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getSuper_parent_id() {
        return super_parent_id;
    }

    public void setSuper_parent_id(int super_parent_id) {
        this.super_parent_id = super_parent_id;
    }
}
