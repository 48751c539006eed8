/*
 * One license option with the same fields as FinanceDO. isSelect starts false.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class LicenseDO implements Serializable {

    //创建时间
    public String create_time;

    //借口的返回值
    public int id;

    //借口需要值
    public String name;

    public boolean isSelect;
}
