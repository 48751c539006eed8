/*
 * Describes one export job. The boxed Integer fields may be null, while complete is a primitive
 * int that defaults to 0.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class ExportExcelDO implements Serializable {
    public Integer id;

    public Integer user_id;

    public String user_phone;

    public Integer export_num;

    public String describe;

    public int complete;

    public String create_time;

    public String file_url;

    public String platform;


}
