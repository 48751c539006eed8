/*
 * Paid-in capital option with id, unit, desc and value text, plus isSelect.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class RealMoneyDO implements Serializable {

    public int id;

    public String unit;
    public String desc;
    public String value;

    public boolean isSelect;
}
