/*
 * An id, value and description triple; id is a boxed Integer, so it may be null.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class ContactDO implements Serializable {

    public Integer id;

    public String value;

    public String desc;

}
