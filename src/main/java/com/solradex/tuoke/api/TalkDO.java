/*
 * One question-and-answer entry with title, category, provider and create time. id is an Integer
 * and can be null.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class TalkDO implements Serializable {
    public Integer id;
    public String answer;
    public String category;
    public String create_time;
    public String provider;
    public String question;

    public String title;
}
