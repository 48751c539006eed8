/*
 * Wraps a single list of strings in the field mobileMiddles.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class MobileMidDO implements Serializable {
    public List<String> mobileMiddles;
}
