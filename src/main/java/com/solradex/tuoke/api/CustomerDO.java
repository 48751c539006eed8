/*
 * Represents a customer with contact details, a deletion marker and two tag lists, exposed both as
 * public fields and through getters and setters. Unlike the others, the accessors for user_map_id
 * are named getUserMapId and setUserMapId rather than after the field.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class CustomerDO implements Serializable {
    public int id;

    public int user_map_id;


    public String name;


    public String company;


    public String phone;


    public String email;


    public String address;


    /**
     * del is an int whose values are not interpreted here; it defaults to 0.
     */
    public int del;


    public String create_time;

    /**
     * A selection flag that starts false; toString does not print it.
     */
    public boolean isSelect = false;

    /**
     * tag_list and defaut_tag_list are separate CustomerTagDO lists, both null until set. The
     * setters store the given list reference without copying it.
     */
    public List<CustomerTagDO> tag_list;

    public List<CustomerTagDO> defaut_tag_list;

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<CustomerTagDO> getDefaut_tag_list() {
        return defaut_tag_list;
    }

    public int getDel() {
        return del;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public List<CustomerTagDO> getTag_list() {
        return tag_list;
    }

    public int getUserMapId() {
        return user_map_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDefaut_tag_list(List<CustomerTagDO> defaut_tag_list) {
        this.defaut_tag_list = defaut_tag_list;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTag_list(List<CustomerTagDO> tag_list) {
        this.tag_list = tag_list;
    }

    public void setUserMapId(int user_map_id) {
        this.user_map_id = user_map_id;
    }

    @Override
    public String toString() {
        return "CustomerDO{" +
                "user_map_id=" + user_map_id +
                ", name='" + name + '\'' +
                ", company='" + company + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", del=" + del +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
