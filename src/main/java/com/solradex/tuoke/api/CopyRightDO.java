package com.solradex.tuoke.api;

import java.io.Serializable;

/**
 * All fields except id are Strings, and create_time is unparsed text.
 */
public class CopyRightDO implements Serializable {
    public int id;     //ID
    public String name; //一级著作权
    public String value;    //二级著作权
    public String desc; //其他:03
    public String condition;   //限制条件
    public String create_time; //创建时间

}
