/*
 * A province option whose code is an int and whose cities are held in listCity.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class ProvinceDO implements Serializable {
    public int province_code;

    public String province;

    public boolean isSelect;

    public List<CityDO> listCity;
}
