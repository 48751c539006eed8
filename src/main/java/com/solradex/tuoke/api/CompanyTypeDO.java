/*
 * A company type id and name, with a selection flag that starts false.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class CompanyTypeDO implements Serializable {
    public int id;
    public String company_type;

    public boolean isSelect = false;
}
