/*
 * One founding-date option. id is an Integer and can be null, and isSelect starts false.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class OpenDateDO implements Serializable {
    public Integer id;

    //时间
    public String value;

    //描述
    public String type;

    //描述
    public String desc;

    public boolean isSelect;

}
