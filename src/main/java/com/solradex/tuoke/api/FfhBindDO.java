/*
 * Holds call card, phone number and binding result fields as public members. Its only method is a
 * toString that prints all thirteen fields in declaration order.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class FfhBindDO implements Serializable {

    public String default_call_card_id;
    public String forwarding_card_id;
    public String forwarding_phone_number;
    /**
     * call_mode is an int with no values defined here and defaults to 0.
     */
    public int call_mode;
    public String tel_b;
    public String now_task_number_id;

    /**
     * A primitive boolean, so it reads false until set. The String fields stay null until
     * assigned, and toString prints them as null.
     */
    public boolean success;
    public String cdr_date;
    public String cdr_id;//绑定ID创单编码（成功时返回）
    public String bind_id;
    public String tel_x;


    public String provider;
    public String caller;

    @Override
    public String toString() {
        return "FfhBindDO{" +
                "default_call_card_id='" + default_call_card_id + '\'' +
                ", forwarding_card_id='" + forwarding_card_id + '\'' +
                ", forwarding_phone_number='" + forwarding_phone_number + '\'' +
                ", call_mode=" + call_mode +
                ", tel_b='" + tel_b + '\'' +
                ", now_task_number_id='" + now_task_number_id + '\'' +
                ", success=" + success +
                ", cdr_date='" + cdr_date + '\'' +
                ", cdr_id='" + cdr_id + '\'' +
                ", bind_id='" + bind_id + '\'' +
                ", tel_x='" + tel_x + '\'' +
                ", provider='" + provider + '\'' +
                ", caller='" + caller + '\'' +
                '}';
    }
}
