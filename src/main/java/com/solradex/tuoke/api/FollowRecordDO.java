/*
 * Describes one follow-up on a customer; its follow_type decides which of the type-specific fields
 * hold data. getDialType turns the numeric dial_type into a readable label. The other methods are
 * plain getters and setters over public fields.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

public class FollowRecordDO implements Serializable {
    /**
     * Possible follow_type values. The comments on the type-specific fields below tie each value
     * to the fields it fills.
     */
    public static final String TAKE_SEE = "TAKE_SEE";
    public static final String SMS = "SMS";
    public static final String VISIT = "VISIT";
    public static final String DIAL = "DIAL";
    public static final String WECHAT = "WECHAT";

    /**
     * Labels returned by getDialType. The number at the end of each name is the dial_type code
     * that selects it.
     */
    public static final String DIAL_TYPE_1 = "呼入";
    public static final String DIAL_TYPE_2 = "呼出";
    public static final String DIAL_TYPE_3 = "错过、未接到的客户电话";
    public static final String DIAL_TYPE_4 = "语音信箱";
    public static final String DIAL_TYPE_5 = "拒接客户电话";
    public static final String DIAL_TYPE_6 = "被阻断";
    public static final String DIAL_TYPE_7 = "被其他设备接听";

    /**
     * Times are kept as text, not as parsed dates.
     */
    public String create_time;
    public int customer_id;
    public String dial_record;
    public int dial_seconds;
    public int dial_type; //1呼入，2呼出，3错过、未接到的客户电话，4语音信箱，5拒接客户电话，6被阻断，7被其他设备接听
    public String follow_comment;
    public int id; //跟进记录ID
    public String follow_time;
    /**
     * follow_type and follow_type_name are set separately, and nothing in this class keeps them
     * consistent.
     */
    public String follow_type;
    public String follow_type_name;
    public String sms_content; //follow_type=SMS时为短信内容
    public String take_see_address; //=TAKE_SEE（带看）时取该值
    public String take_see_photos; //= TAKE_SEE（带看）时取该值
    public String visit_address; //=VISIT（实地拜访）时为拜访地址
    public String visit_photos; //= VISIT（实地拜访）时为图片url
    public String wechat_screenshots; //=WECHAT（微信）时为图片url

    /**
     * Walks an if-chain from 1 to 7; for example, dial_type 3 returns DIAL_TYPE_3. Any other value
     * falls through to the empty string, so the result is never null. That includes 0, which is
     * what an unset int field holds, any negative number, and anything above 7.
     */
    public String getDialType() {
        if (dial_type == 1) {
            return DIAL_TYPE_1;
        } else if (dial_type == 2) {
            return DIAL_TYPE_2;
        } else if (dial_type == 3) {
            return DIAL_TYPE_3;
        } else if (dial_type == 4) {
            return DIAL_TYPE_4;
        } else if (dial_type == 5) {
            return DIAL_TYPE_5;
        } else if (dial_type == 6) {
            return DIAL_TYPE_6;
        } else if (dial_type == 7) {
            return DIAL_TYPE_7;
        } else {
            return "";
        }
    }

    /**
     * These accessors add no logic. Since the fields are public, code may also read and write them
     * directly.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getDial_record() {
        return dial_record;
    }

    public void setDial_record(String dial_record) {
        this.dial_record = dial_record;
    }

    public int getDial_seconds() {
        return dial_seconds;
    }

    public void setDial_seconds(int dial_seconds) {
        this.dial_seconds = dial_seconds;
    }

    /**
     * Returns the raw code, while getDialType returns its label.
     */
    public int getDial_type() {
        return dial_type;
    }

    public void setDial_type(int dial_type) {
        this.dial_type = dial_type;
    }

    public String getFollow_comment() {
        return follow_comment;
    }

    public void setFollow_comment(String follow_comment) {
        this.follow_comment = follow_comment;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    public String getFollow_type_name() {
        return follow_type_name;
    }

    public void setFollow_type_name(String follow_type_name) {
        this.follow_type_name = follow_type_name;
    }

    public String getSms_content() {
        return sms_content;
    }

    public void setSms_content(String sms_content) {
        this.sms_content = sms_content;
    }

    public String getTake_see_address() {
        return take_see_address;
    }

    public void setTake_see_address(String take_see_address) {
        this.take_see_address = take_see_address;
    }

    public String getTake_see_photos() {
        return take_see_photos;
    }

    public void setTake_see_photos(String take_see_photos) {
        this.take_see_photos = take_see_photos;
    }

    public String getVisit_address() {
        return visit_address;
    }

    public void setVisit_address(String visit_address) {
        this.visit_address = visit_address;
    }

    public String getVisit_photos() {
        return visit_photos;
    }

    public void setVisit_photos(String visit_photos) {
        this.visit_photos = visit_photos;
    }

    public String getWechat_screenshots() {
        return wechat_screenshots;
    }

    public void setWechat_screenshots(String wechat_screenshots) {
        this.wechat_screenshots = wechat_screenshots;
    }
}
