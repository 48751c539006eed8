/*
 * One page of OperatorsDO entries, with page_index, page_size and total_size as ints.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class MobileSearchPageResult implements Serializable {
    public List<OperatorsDO> list;
    public int page_index;
    public int page_size;
    public int total_size;
}
