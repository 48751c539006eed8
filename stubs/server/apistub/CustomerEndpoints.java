/*
 * The API stand-in's customer area, one in-memory store: customers (CRUD, keyword search, paging),
 * the tag library of each user map id (four default tags made on first use, plus the user's own
 * tags), the links between customers and tags (counts per default tag; a customer has one follow
 * status of 待跟进/已跟进/成单 and may also be 优质, as the tag screen treats them), and follow records of
 * every kind with their uploaded recordings and photos, kept in the server's files folder and
 * served by URL. Pages hold PAGE_SIZE rows; "totalpage" is the index of the last page, which is
 * how the app reads it (page_index >= totalpage means no more).
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomerEndpoints {

    public static final int PAGE_SIZE = 20;
    public static final String[][] DEFAULT_TAGS = {
            {"TYPE_WAIT_FOLLOW", "待跟进"}, {"TYPE_FOLLOWED", "已跟进"},
            {"TYPE_DEALED", "成单"}, {"TYPE_GOOD_CUSTOMER", "优质"}};
    public static final String[] CUSTOMER_FIELDS = {"name", "company", "phone", "email", "address"};

    public final ApiServer server;
    /** id -> customer (id, user_map_id, the five fields, del, create_time). */
    public final Map<Integer, Map<String, Object>> customers = new LinkedHashMap<>();
    /** id -> tag (id, user_map_id, tag_name, tag_type, create_time). */
    public final Map<Integer, Map<String, Object>> tags = new LinkedHashMap<>();
    /** customer id -> ids of its tags (one follow status at most). */
    public final Map<Integer, Set<Integer>> customerTags = new LinkedHashMap<>();
    /** id -> follow record. */
    public final Map<Integer, Map<String, Object>> records = new LinkedHashMap<>();
    private int nextCustomerId = 1;
    private int nextTagId = 1;
    private int nextRecordId = 1;

    public CustomerEndpoints(ApiServer server) {
        this.server = server;
        String p = "/wukongtuoke/";
        // customers
        server.route(p + "addCustomer", req -> addCustomer(mapId(req), req.params));
        server.route(p + "batchAddCustomer", req -> batchAddCustomer(req));
        server.route(p + "fetchCustomers", req -> page(customersOf(mapId(req), null, 0), req));
        server.route(p + "fetchCustomersByKeyWord", req -> page(customersOf(mapId(req), req.param("key_word", ""), 0), req));
        server.route(p + "fetchByUserMapIdAndCustomerTagId",
                req -> page(customersOf(mapId(req), null, req.intParam("customer_tag_id", 0)), req));
        server.route(p + "fetchCustomerById", req -> customerJson(customer(req.intParam("customer_id", 0), null)));
        server.route(p + "writeCustomer", req -> writeCustomer(req));
        server.route(p + "deleteCustomer", req -> deleteCustomers(mapId(req), req.required("customer_id")));
        server.route(p + "batchDeleteCustomer", req -> deleteCustomers(mapId(req), req.required("customer_ids")));
        // tags
        server.route(p + "fetchUserTags", req -> userTags(mapId(req)));
        server.route(p + "fetchUserDefaultTags", req -> defaultTagCounts(mapId(req)));
        server.route(p + "addUserTag", req -> tag(addTag(mapId(req), req.required("tag_name"))));
        server.route(p + "deleteUserTag", req -> deleteTag(mapId(req), req.intParam("tag_id", 0)));
        server.route(p + "saveNewCustomerTag", req -> saveNewCustomerTag(req));
        server.route(p + "saveCustomerTag", req -> saveCustomerTag(req));
        server.route(p + "removeCustomerTagRelation", req -> removeCustomerTag(req));
        server.route(p + "saveCustomerDefaultTag", req -> saveCustomerDefaultTag(req));
        server.route(p + "batchSaveCustomersTag", req -> batchSaveCustomersTag(req));
        // follow records
        server.route(p + "addCustomerDialFollowRecord", req -> addRecord(req, "DIAL"));
        server.route(p + "addCustomerSmsFollowRecord", req -> addRecord(req, "SMS"));
        server.route(p + "addCustomerVisitFollowRecord", req -> addRecord(req, "VISIT"));
        server.route(p + "addCustomerTakeSeeFollowRecord", req -> addRecord(req, "TAKE_SEE"));
        server.route(p + "addCustomerWechatFollowRecord", req -> addRecord(req, "WECHAT"));
        server.route(p + "addFollowRecord", req -> addRecord(req, req.required("follow_type")));
        server.route(p + "fetchCustomerFollowRecord", req -> page(recordsOf(req.intParam("customer_id", 0), null), req));
        server.route(p + "fetchCustomerFollowRecordByCustomerIdAndFollowType",
                req -> recordsOf(req.intParam("customer_id", 0), req.required("follow_type")));
        server.route(p + "saveCustomerFollowRecordComment", req -> saveComment(req));
        server.route(p + "uploadFollowDialRecord", req -> upload(req, "record_file"));
        server.route(p + "uploadFollowRecordImg", req -> upload(req, "img_file"));
    }

    // ---------------------------------------------------------------- customers

    /** Adds a customer of mapId from the given fields; it starts under the default tag 待跟进. */
    public synchronized Map<String, Object> addCustomer(int mapId, Map<String, ?> fields) throws ApiServer.ApiError {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", nextCustomerId++);
        c.put("user_map_id", mapId);
        boolean any = false;
        for (String field : CUSTOMER_FIELDS) {
            Object value = fields.get(field);
            String text = value == null ? "" : value.toString().trim();
            c.put(field, text);
            any |= !text.isEmpty();
        }
        if (!any) {
            throw new ApiServer.ApiError(1, "客户信息为空");
        }
        c.put("del", 0);
        c.put("create_time", now());
        customers.put((Integer) c.get("id"), c);
        Set<Integer> links = new LinkedHashSet<>();
        links.add(defaultTag(mapId, "TYPE_WAIT_FOLLOW"));
        customerTags.put((Integer) c.get("id"), links);
        return c;
    }

    /** The app sends the customers as a JSON array in "json" (with userMapId and/or user_map_id). */
    public synchronized Object batchAddCustomer(ApiRequest req) throws ApiServer.ApiError {
        JSONArray array;
        try {
            array = JSON.parseArray(req.required("json"));
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(1, "json格式错误");
        }
        int added = 0;
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            Integer mapId = item.containsKey("user_map_id") ? item.getInteger("user_map_id") : item.getInteger("userMapId");
            if (mapId == null) {
                throw new ApiServer.ApiError(1, "缺少参数 user_map_id");
            }
            addCustomer(mapId, item);
            added++;
        }
        return added;
    }

    public synchronized Object writeCustomer(ApiRequest req) throws ApiServer.ApiError {
        Map<String, Object> c = customer(req.intParam("customer_id", 0), mapId(req));
        for (String field : CUSTOMER_FIELDS) {
            if (req.param(field) != null) {
                c.put(field, req.param(field).trim());
            }
        }
        return customerJson(c);
    }

    /** Deletes the customers of mapId listed in ids ("3,7"), with their tag links and follow records. */
    public synchronized Object deleteCustomers(int mapId, String ids) throws ApiServer.ApiError {
        List<Integer> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            list.add((Integer) customer(parseId(id), mapId).get("id"));
        }
        for (Integer id : list) {
            customers.remove(id);
            customerTags.remove(id);
            records.values().removeIf(r -> id.equals(r.get("customer_id")));
        }
        return list.size();
    }

    /** mapId's customers, newest first; keyword matches any of the five fields, tagId a linked tag. */
    public synchronized List<Object> customersOf(int mapId, String keyword, int tagId) {
        List<Object> result = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(customers.values());
        all.sort(Comparator.comparing((Map<String, Object> c) -> (Integer) c.get("id")).reversed());
        for (Map<String, Object> c : all) {
            if (!Integer.valueOf(mapId).equals(c.get("user_map_id"))) {
                continue;
            }
            if (tagId != 0 && !customerTags.get(c.get("id")).contains(tagId)) {
                continue;
            }
            if (keyword != null && !matches(c, keyword)) {
                continue;
            }
            result.add(customerJson(c));
        }
        return result;
    }

    private static boolean matches(Map<String, Object> c, String keyword) {
        for (String field : CUSTOMER_FIELDS) {
            if (String.valueOf(c.get(field)).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** The customer with its tags split into defaut_tag_list (default tags) and tag_list (own tags). */
    public Map<String, Object> customerJson(Map<String, Object> c) {
        Map<String, Object> json = new LinkedHashMap<>(c);
        List<Object> defaults = new ArrayList<>();
        List<Object> own = new ArrayList<>();
        for (Integer tagId : customerTags.get(c.get("id"))) {
            Map<String, Object> t = tags.get(tagId);
            (isDefault(t) ? defaults : own).add(tag(t));
        }
        json.put("tag_list", own);
        json.put("defaut_tag_list", defaults);
        return json;
    }

    /** The customer of that id; mapId (when given) must own it. */
    public Map<String, Object> customer(int id, Integer mapId) throws ApiServer.ApiError {
        Map<String, Object> c = customers.get(id);
        if (c == null || (mapId != null && !mapId.equals(c.get("user_map_id")))) {
            throw new ApiServer.ApiError(9, "客户不存在");
        }
        return c;
    }

    // ---------------------------------------------------------------- tags

    /** The default tags of mapId first (made on first use), then the user's own tags. */
    public synchronized List<Object> userTags(int mapId) {
        defaultTag(mapId, DEFAULT_TAGS[0][0]);
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> t : tags.values()) {
            if (Integer.valueOf(mapId).equals(t.get("user_map_id")) && isDefault(t)) {
                result.add(tag(t));
            }
        }
        for (Map<String, Object> t : tags.values()) {
            if (Integer.valueOf(mapId).equals(t.get("user_map_id")) && !isDefault(t)) {
                result.add(tag(t));
            }
        }
        return result;
    }

    /** One entry per default tag, in the order 待跟进, 已跟进, 成单, 优质, with its customer count. */
    public synchronized List<Object> defaultTagCounts(int mapId) {
        List<Object> result = new ArrayList<>();
        for (String[] type : DEFAULT_TAGS) {
            int tagId = defaultTag(mapId, type[0]);
            int count = 0;
            for (Map<String, Object> c : customers.values()) {
                if (Integer.valueOf(mapId).equals(c.get("user_map_id")) && customerTags.get(c.get("id")).contains(tagId)) {
                    count++;
                }
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("tag_id", tagId);
            entry.put("user_map_id", mapId);
            entry.put("tag_count", count);
            entry.put("tag_name", tags.get(tagId).get("tag_name"));
            entry.put("tag_type", type[0]);
            result.add(entry);
        }
        return result;
    }

    /** The id of mapId's default tag of that type, making the four default tags on first use. */
    public synchronized int defaultTag(int mapId, String type) {
        for (Map<String, Object> t : tags.values()) {
            if (Integer.valueOf(mapId).equals(t.get("user_map_id")) && type.equals(t.get("tag_type"))) {
                return (Integer) t.get("id");
            }
        }
        for (String[] defaultTag : DEFAULT_TAGS) {
            newTag(mapId, defaultTag[1], defaultTag[0]);
        }
        return defaultTag(mapId, type);
    }

    /** Adds an own tag (TYPE_NORMAL) to mapId's library; names are unique per user. */
    public synchronized Map<String, Object> addTag(int mapId, String name) throws ApiServer.ApiError {
        defaultTag(mapId, DEFAULT_TAGS[0][0]);
        if (findTag(mapId, name.trim()) != null) {
            throw new ApiServer.ApiError(1, "标签已存在");
        }
        return newTag(mapId, name.trim(), "TYPE_NORMAL");
    }

    private Map<String, Object> newTag(int mapId, String name, String type) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", nextTagId++);
        t.put("user_map_id", mapId);
        t.put("tag_name", name);
        t.put("tag_type", type);
        t.put("create_time", now());
        tags.put((Integer) t.get("id"), t);
        return t;
    }

    private Map<String, Object> findTag(int mapId, String name) {
        for (Map<String, Object> t : tags.values()) {
            if (Integer.valueOf(mapId).equals(t.get("user_map_id")) && name.equals(t.get("tag_name"))) {
                return t;
            }
        }
        return null;
    }

    /** The tag of that id owned by mapId. */
    public Map<String, Object> ownTag(int mapId, int tagId) throws ApiServer.ApiError {
        Map<String, Object> t = tags.get(tagId);
        if (t == null || !Integer.valueOf(mapId).equals(t.get("user_map_id"))) {
            throw new ApiServer.ApiError(9, "标签不存在");
        }
        return t;
    }

    /** Deletes an own tag and its links; default tags stay. */
    public synchronized Object deleteTag(int mapId, int tagId) throws ApiServer.ApiError {
        Map<String, Object> t = ownTag(mapId, tagId);
        if (isDefault(t)) {
            throw new ApiServer.ApiError(1, "不支持删除默认标签");
        }
        tags.remove(tagId);
        for (Set<Integer> links : customerTags.values()) {
            links.remove(tagId);
        }
        return tagId;
    }

    /** Makes the tag (or finds the user's tag of that name) and links it to the customer. */
    public synchronized Object saveNewCustomerTag(ApiRequest req) throws ApiServer.ApiError {
        int mapId = mapId(req);
        Map<String, Object> c = customer(req.intParam("customer_id", 0), mapId);
        String name = req.required("tag_name").trim();
        Map<String, Object> t = findTag(mapId, name);
        if (t == null) {
            t = addTag(mapId, name);
        }
        link(c, t);
        return tag(t);
    }

    /** Replaces the customer's tags by customer_tag_ids ("3,7"). */
    public synchronized Object saveCustomerTag(ApiRequest req) throws ApiServer.ApiError {
        int mapId = mapId(req);
        Map<String, Object> c = customer(req.intParam("customer_id", 0), mapId);
        Set<Integer> links = new LinkedHashSet<>();
        boolean hasStatus = false;
        for (String id : req.required("customer_tag_ids").split(",")) {
            Map<String, Object> t = ownTag(mapId, parseId(id));
            if (isStatus(t)) {
                if (hasStatus) {
                    throw new ApiServer.ApiError(1, "只能设置一个跟进状态");
                }
                hasStatus = true;
            }
            links.add((Integer) t.get("id"));
        }
        customerTags.put((Integer) c.get("id"), links);
        return customerJson(c);
    }

    public synchronized Object removeCustomerTag(ApiRequest req) throws ApiServer.ApiError {
        int mapId = mapId(req);
        Map<String, Object> c = customer(req.intParam("customer_id", 0), mapId);
        Map<String, Object> t = ownTag(mapId, req.intParam("customer_tag_id", 0));
        if (isDefault(t)) {
            throw new ApiServer.ApiError(1, "不支持删除默认标签");
        }
        customerTags.get(c.get("id")).remove(t.get("id"));
        return customerJson(c);
    }

    /** Marks the customer with the default tag of customer_tag_type (a follow status replaces the old one). */
    public synchronized Object saveCustomerDefaultTag(ApiRequest req) throws ApiServer.ApiError {
        int mapId = mapId(req);
        Map<String, Object> c = customer(req.intParam("customer_id", 0), mapId);
        String type = req.required("customer_tag_type");
        boolean known = false;
        for (String[] defaultTag : DEFAULT_TAGS) {
            known |= defaultTag[0].equals(type);
        }
        if (!known) {
            throw new ApiServer.ApiError(1, "标签类型错误");
        }
        link(c, tags.get(defaultTag(mapId, type)));
        return customerJson(c);
    }

    /** Links one tag to each of customer_ids ("3,7,9"). */
    public synchronized Object batchSaveCustomersTag(ApiRequest req) throws ApiServer.ApiError {
        int mapId = mapId(req);
        Map<String, Object> t = ownTag(mapId, req.intParam("tag_id", 0));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : req.required("customer_ids").split(",")) {
            list.add(customer(parseId(id), mapId));
        }
        for (Map<String, Object> c : list) {
            link(c, t);
        }
        return list.size();
    }

    /** Links the tag; a follow status replaces the customer's current one. */
    private void link(Map<String, Object> c, Map<String, Object> t) {
        Set<Integer> links = customerTags.get(c.get("id"));
        if (isStatus(t)) {
            links.removeIf(id -> isStatus(tags.get(id)));
        }
        links.add((Integer) t.get("id"));
    }

    private static boolean isDefault(Map<String, Object> t) {
        return !"TYPE_NORMAL".equals(t.get("tag_type"));
    }

    /** 待跟进, 已跟进 and 成单 exclude each other (优质 goes with any of them). */
    private static boolean isStatus(Map<String, Object> t) {
        return isDefault(t) && !"TYPE_GOOD_CUSTOMER".equals(t.get("tag_type"));
    }

    private static Map<String, Object> tag(Map<String, Object> t) {
        return new LinkedHashMap<>(t);
    }

    // ---------------------------------------------------------------- follow records

    /** Adds a follow record of that kind to the customer, with the fields of its kind. */
    public synchronized Object addRecord(ApiRequest req, String type) throws ApiServer.ApiError {
        Map<String, Object> c = customer(req.intParam("customer_id", 0), null);
        String name = followTypeName(type);
        if (name == null) {
            throw new ApiServer.ApiError(1, "跟进方式错误");
        }
        String time = req.required("follow_time");
        try {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (java.text.ParseException e) {
            throw new ApiServer.ApiError(1, "跟进时间格式错误");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", nextRecordId++);
        r.put("customer_id", c.get("id"));
        r.put("follow_type", type);
        r.put("follow_type_name", name);
        r.put("follow_time", time);
        r.put("follow_comment", req.param("follow_comment", ""));
        r.put("dial_record", req.param("dial_record", ""));
        r.put("dial_seconds", req.intParam("dial_seconds", 0));
        r.put("dial_type", req.intParam("dial_type", 0));
        r.put("sms_content", req.param("sms_content", ""));
        r.put("take_see_address", req.param("take_see_address", ""));
        r.put("take_see_photos", req.param("take_see_photos", ""));
        r.put("visit_address", req.param("visit_address", ""));
        r.put("visit_photos", req.param("visit_photos", ""));
        r.put("wechat_screenshots", req.param("wechat_screenshots", ""));
        r.put("create_time", now());
        records.put((Integer) r.get("id"), r);
        return r;
    }

    private static String followTypeName(String type) {
        switch (type) {
            case "DIAL":
                return "电话";
            case "SMS":
                return "短信";
            case "VISIT":
                return "拜访";
            case "TAKE_SEE":
                return "带看";
            case "WECHAT":
                return "微信";
            default:
                return null;
        }
    }

    /** The customer's records, newest follow time first; type (when given) keeps one kind. */
    public synchronized List<Object> recordsOf(int customerId, String type) throws ApiServer.ApiError {
        customer(customerId, null);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : records.values()) {
            if (Integer.valueOf(customerId).equals(r.get("customer_id")) && (type == null || type.equals(r.get("follow_type")))) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("follow_time"))
                .thenComparing(r -> (Integer) r.get("id")).reversed());
        return new ArrayList<>(list);
    }

    public synchronized Object saveComment(ApiRequest req) throws ApiServer.ApiError {
        Map<String, Object> r = records.get(req.intParam("follow_record_id", 0));
        if (r == null) {
            throw new ApiServer.ApiError(9, "跟进记录不存在");
        }
        r.put("follow_comment", req.param("follow_comment", ""));
        return r;
    }

    /** Keeps the uploaded file (already saved in the files folder) and answers its URL. */
    public Object upload(ApiRequest req, String part) throws ApiServer.ApiError {
        mapId(req);
        File file = req.files.get(part);
        if (file == null || file.length() == 0) {
            throw new ApiServer.ApiError(1, "没有上传文件");
        }
        return server.fileUrl(file);
    }

    // ---------------------------------------------------------------- helpers

    /** One page (page_index, from 0) of list, as CustomerPageResultDO / FollowRecordPageResultDO. */
    public static Map<String, Object> page(List<Object> list, ApiRequest req) {
        int index = Math.max(0, req.intParam("page_index", 0));
        int pages = (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(list.subList(Math.min(list.size(), index * PAGE_SIZE),
                Math.min(list.size(), (index + 1) * PAGE_SIZE))));
        page.put("totalpage", Math.max(0, pages - 1));
        page.put("currentPageIndex", index);
        page.put("totalSize", list.size());
        return page;
    }

    private static int mapId(ApiRequest req) throws ApiServer.ApiError {
        return parseId(req.required("user_map_id"));
    }

    private static int parseId(String id) throws ApiServer.ApiError {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(1, "参数错误 " + id);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
