/*
 * Holds one job posting as received, with its id, contact phone, salary, role, area, tags,
 * experience, company and publish details all kept as strings.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class ZhaopinDO implements Serializable {

    /**
     * 招聘信息ID
     */
    public int id;

    /**
     * 招聘信息插入时间
     */
    public String create_time;
    
    /**
     * 招聘手机
     */
    public String phone;
    
    /**
     * 招聘薪水
     */
    public String money;
    
    /**
     * 招聘人员类型
     */
    public String work;
    
    /**
     * 招聘区域
     */
    public String area;
    
    /**
     * 职位标签
     */
    public String work_tag;
    
    /**
     * 公司标签
     */
    public String com_tag;
    
    /**
     * 工作经验
     */
    public String work_experience;
    
    public String qualifications;
    
    /**
     * 公司名称
     */
    public String recruiter_com;
    
    /**
     * 信息发布时间
     */
    public String publish_time;
    
    /**
     * 信息发布者
     */
    public String publish_on;
    
    /**
     * 招聘地点城市
     */
    public String city;
    
    public String com_info;

    /**
     * Boxed, so paging and province values can stay null when unset, unlike id, which defaults to
     * 0.
     */
    public Integer page_index;
    public Integer page_size;
    public Integer province_code;
}
