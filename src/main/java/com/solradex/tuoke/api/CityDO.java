/*
 * One city with its code, its counties and a selection flag that starts false.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class CityDO implements Serializable {
    public String city;
    public int city_code;
    public boolean isSelect = false;

    public List<CountyDO> listCounty;

}
