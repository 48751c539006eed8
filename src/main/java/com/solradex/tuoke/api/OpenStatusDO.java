/*
 * One operating-status option with an id, open_status text and an isSelect flag.
 */
package com.solradex.tuoke.api;

public class OpenStatusDO {

    //创建时间
    public String create_time;

    //借口的返回值
    public int id;

    //借口需要值
    public String open_status;

    public boolean isSelect;

}
