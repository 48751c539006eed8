/*
 * One page of companies, plus the total pages, the current page index and a long total item count.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class CompanyPageResultDO implements Serializable {
    public List<CompanyDO> list;
    public int totalpage;
    public int currentPageIndex;
    public long totalSize;
}
