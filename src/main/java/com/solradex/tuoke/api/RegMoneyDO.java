/*
 * Registered capital option with the same fields as RealMoneyDO.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class RegMoneyDO implements Serializable {

    public int id;

    public String unit;
    public String desc;
    public String value;

    public boolean isSelect;
}
