package com.solradex.tuoke.api;

import java.io.Serializable;

/**
 * One talk category and how many talks it holds (fetchTalkCategorys).
 */
public class TalkCategoryDO implements Serializable {
    public String category;
    public int count;

    /** Shown as the category spinner's item text (ArrayAdapter). */
    @Override
    public String toString() {
        return category;
    }
}
