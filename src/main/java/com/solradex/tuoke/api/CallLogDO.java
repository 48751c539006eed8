/*
 * Represents one call log entry as public fields that also have getters and setters, with value
 * equality so entries can serve as keys in hash-based collections.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.Objects;

public class CallLogDO implements Serializable {
    public String name;
    public String phone;
    public String datetime;
    public int duration;
    public int type;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CallLogDO callLogDO = (CallLogDO) o;
        return duration == callLogDO.duration &&
                type == callLogDO.type &&
                phone.equals(callLogDO.phone) &&
                datetime.equals(callLogDO.datetime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(phone, datetime, duration, type);
    }

    public String getDatetime() {
        return datetime;
    }

    public int getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CallLogDO{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", datetime='" + datetime + '\'' +
                ", duration=" + duration +
                ", type=" + type +
                '}';
    }
}
