/*
 * One page of TalkDO entries. totalSize is a long, while the page counters are ints.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class TalkPageResultDO implements Serializable {
    public int currentPageIndex;
    public List<TalkDO> list;
    public long totalSize;
    public int totalpage;
}
