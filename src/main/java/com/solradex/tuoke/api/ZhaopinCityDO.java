/*
 * Holds a city and its count, and renders both as text that starts with the city and an opening
 * bracket.
 */
package com.solradex.tuoke.api;

import app.base.helper.util.AccountUtils;

import java.io.Serializable;

public class ZhaopinCityDO implements Serializable{

    public int count;
    public String city;

    @Override
    public String toString() {
        return AccountUtils.appendCountAndClose(new StringBuilder().append(city).append("["), count, "]");
    }
}
