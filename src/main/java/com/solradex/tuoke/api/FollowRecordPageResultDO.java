/*
 * One page of FollowRecordDO entries. totalSize is a long, while the page counters are ints.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class FollowRecordPageResultDO implements Serializable {
    public int currentPageIndex;
    public List<FollowRecordDO> list;
    public long totalSize;
    public int totalpage;

}
