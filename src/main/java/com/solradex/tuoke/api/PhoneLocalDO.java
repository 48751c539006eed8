/*
 * Holds two strings, local and yys, with no behavior.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class PhoneLocalDO implements Serializable {

    public String local;

    public String yys;
}
