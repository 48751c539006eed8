/*
 * One finance option with id, name and create_time, plus an isSelect flag that starts false.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class FinanceDO implements Serializable {

    //创建时间
    public String create_time;

    //借口的返回值
    public int id;

    //借口需要值
    public String name;

    public boolean isSelect;
}
