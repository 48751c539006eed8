/*
 * One county name and code, plus a selection flag that starts false.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class CountyDO implements Serializable {
    public String county;
    public int county_code;
    public boolean isSelect = false;
}
