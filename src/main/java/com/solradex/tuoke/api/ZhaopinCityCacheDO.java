/*
 * Pairs a city list with a long timestamp for caching; nothing here checks the timestamp or its
 * age.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class ZhaopinCityCacheDO implements Serializable {

    public List<ZhaopinCityDO> list;
    public long timestamp;

    public ZhaopinCityCacheDO(List<ZhaopinCityDO> list, long timestamp) {
        this.list = list;
        this.timestamp = timestamp;
    }
}
