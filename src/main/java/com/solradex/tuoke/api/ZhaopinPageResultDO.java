/*
 * Carries one page of job postings along with its page index, total page count and total item
 * count.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class ZhaopinPageResultDO implements Serializable {

    public int currentPageIndex;
    public int totalpage;
    public long totalSize;

    public List<ZhaopinDO> list;

}
