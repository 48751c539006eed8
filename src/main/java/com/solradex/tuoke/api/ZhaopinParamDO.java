/*
 * Holds the city, job and company of a job search, and renders them through a fixed sequence of
 * AccountUtils builder calls.
 */
package com.solradex.tuoke.api;

import app.base.helper.util.AccountUtils;

import java.io.Serializable;

public class ZhaopinParamDO implements Serializable {
    public String city;
    public String job;
    public String company;

    @Override
    public String toString() {
        // Order matters: each later call is passed the label text of the field that follows it.
        StringBuilder builder = AccountUtils.startBuilder("ZhaopinParamDO{city='");
        AccountUtils.appendQuoted(builder, city, '\'', ", job='");
        AccountUtils.appendQuoted(builder, job, '\'', ", company='");
        return AccountUtils.finishQuoted(builder, company, '\'', '}');
    }
}
