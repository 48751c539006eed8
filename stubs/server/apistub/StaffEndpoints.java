/*
 * The API stand-in's staff management: a company admin's employee tree. Its nodes are the account
 * store's user-map records (AccountEndpoints.userMaps), so the tree and fetchUserMapInfo agree: the
 * admin's own record is the root (parent_id 0); an employee's record has parent_id = its superior's
 * map id and super_parent_id = the root's. A company admin is a user with an unexpired company VIP
 * (vip_type 2) and child_vip_num > 0, which only a test grants; each node under the root takes one
 * of those seats, and its user gets a copy of the admin's VIP. Deleting an employee leaves the seat
 * vacant (no user, no phone) with its place and staff kept; a takeover binds a new phone to it. A
 * record without a user stays in userMaps under the key -id, so the account's id count holds.
 */
package apistub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StaffEndpoints {

    private static final String[] FIELDS = {"id", "parent_id", "super_parent_id", "bind_user_id", "bind_user_phone",
            "company_nickname", "create_time", "company", "company_title"};

    public final ApiServer server;
    public final AccountEndpoints account;
    /** Users whose VIP is a seat's copy, taken back when they leave the seat. */
    public final Set<Integer> seatVips = new HashSet<>();

    public StaffEndpoints(ApiServer server) {
        this.server = server;
        this.account = server.account;
        server.route("/wukongtuoke/fetchUserMapTreeInfo", req -> {
            synchronized (account) {
                Map<String, Object> record = byId(req.intParam("user_map_id", 0));
                if (record == null) {
                    throw new ApiServer.ApiError(9, "用户未绑定");
                }
                return tree(record);
            }
        });
        server.route("/wukongtuoke/addChildEmployeeVip", this::add);
        server.route("/wukongtuoke/modChildEmployeeInfo", this::modify);
        server.route("/wukongtuoke/delChildEmployee", this::delete);
        server.route("/wukongtuoke/takeOverChildEmployee", this::takeOver);
    }

    private Object add(ApiRequest req) throws ApiServer.ApiError {
        synchronized (account) {
            Map<String, Object> root = admin(req);
            int rootId = num(root, "id");
            int seats = num(account.vips.get(num(root, "bind_user_id")), "child_vip_num");
            int used = 0;
            for (Map<String, Object> record : account.userMaps.values()) {
                used += record != root && under(record, rootId) ? 1 : 0;
            }
            if (used >= seats) {
                throw new ApiServer.ApiError(2, "员工名额已用完");
            }
            String phone = req.param("employee_phone", "").trim();
            int userId = num(server.users.login(phone), "id");
            Map<String, Object> record = account.userMaps.get(userId);
            if (record == null) {
                record = new LinkedHashMap<>();
                record.put("id", account.userMaps.size() + 1);
                record.put("bind_user_id", userId);
                record.put("bind_user_phone", phone);
                record.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                account.userMaps.put(userId, record);
            } else if (record == root || num(record, "parent_id") != 0 || hasStaff(record)) {
                throw new ApiServer.ApiError(2, "该手机号已是员工");
            }
            record.put("parent_id", rootId);
            record.put("super_parent_id", rootId);
            record.put("company", root.get("company"));
            record.put("company_nickname", req.param("company_nickname"));
            record.put("company_title", req.param("company_title"));
            seatVip(root, userId, record);
            return tree(record);
        }
    }

    private Object modify(ApiRequest req) throws ApiServer.ApiError {
        synchronized (account) {
            Map<String, Object> root = admin(req);
            Map<String, Object> node = node(root, req.required("employee_map_id"));
            int parentId = req.intParam("parent_map_id", 0);
            if (node != root && parentId != 0 && parentId != num(node, "parent_id")) {
                Map<String, Object> parent = byId(parentId);
                if (parent == null || !under(parent, num(root, "id"))) {
                    throw new ApiServer.ApiError(9, "上级不存在");
                }
                if (under(parent, num(node, "id"))) {
                    throw new ApiServer.ApiError(2, "不能把自己或下级设为上级");
                }
                node.put("parent_id", parentId);
            }
            node.put("company", req.param("company"));
            node.put("company_nickname", req.param("company_nickname"));
            node.put("company_title", req.param("company_title"));
            return tree(node);
        }
    }

    private Object delete(ApiRequest req) throws ApiServer.ApiError {
        synchronized (account) {
            Map<String, Object> root = admin(req);
            Map<String, Object> node = node(root, req.required("employee_map_id"));
            if (node == root) {
                throw new ApiServer.ApiError(2, "权限不足，无法移除管理者");
            }
            int userId = num(node, "bind_user_id");
            if (userId == 0) {
                throw new ApiServer.ApiError(2, "该岗位已空缺");
            }
            // the user leaves; the seat keeps its place, staff and name until taken over
            unbind(userId, node);
            if (seatVips.remove(userId)) {
                account.vips.remove(userId);
            }
            return tree(node);
        }
    }

    private Object takeOver(ApiRequest req) throws ApiServer.ApiError {
        synchronized (account) {
            Map<String, Object> root = admin(req);
            Map<String, Object> node = node(root, req.required("employee_user_map_id"));
            if (num(node, "bind_user_id") != 0) {
                throw new ApiServer.ApiError(2, "该岗位已有员工");
            }
            String phone = req.param("employee_user_phone", "").trim();
            int userId = num(server.users.login(phone), "id");
            Map<String, Object> own = account.userMaps.get(userId);
            if (own != null) {
                if (own == root || num(own, "parent_id") != 0 || hasStaff(own)) {
                    throw new ApiServer.ApiError(2, "该手机号已是员工");
                }
                // the user's own record gives way to the seat
                unbind(userId, own);
            }
            account.userMaps.remove(-num(node, "id"));
            account.userMaps.put(userId, node);
            node.put("bind_user_id", userId);
            node.put("bind_user_phone", phone);
            node.remove("company_nickname");
            seatVip(root, userId, node);
            return tree(node);
        }
    }

    /** The caller's root record; the caller must be a company admin sending its own map id. */
    private Map<String, Object> admin(ApiRequest req) throws ApiServer.ApiError {
        int userId = req.intParam("user_id", 0);
        Map<String, Object> vip = account.vips.get(userId);
        if (vip == null || !account.isVip(userId) || num(vip, "vip_type") != 2 || num(vip, "child_vip_num") <= 0) {
            throw new ApiServer.ApiError(3, "非管理员无法操作");
        }
        Map<String, Object> root = account.userMaps.get(userId);
        if (root == null || num(root, "id") != req.intParam("user_map_id", 0)) {
            throw new ApiServer.ApiError(1, "用户映射ID错误");
        }
        return root;
    }

    /** The record of employeeMapId in root's tree. */
    private Map<String, Object> node(Map<String, Object> root, String employeeMapId) throws ApiServer.ApiError {
        Map<String, Object> node;
        try {
            node = byId(Integer.parseInt(employeeMapId.trim()));
        } catch (NumberFormatException e) {
            node = null;
        }
        if (node == null || !under(node, num(root, "id"))) {
            throw new ApiServer.ApiError(9, "员工不存在");
        }
        return node;
    }

    /** Moves record, now without a user, to the key -id. */
    private void unbind(int userId, Map<String, Object> record) {
        account.userMaps.remove(userId);
        account.userMaps.put(-num(record, "id"), record);
        record.put("bind_user_id", 0);
        record.remove("bind_user_phone");
    }

    /** Gives the seat's user a copy of the admin's VIP, unless the user's own lasts longer. */
    private void seatVip(Map<String, Object> root, int userId, Map<String, Object> record) {
        Map<String, Object> adminVip = account.vips.get(num(root, "bind_user_id"));
        Map<String, Object> own = account.vips.get(userId);
        if (own != null && !seatVips.contains(userId)
                && ((String) own.get("vip_end")).compareTo((String) adminVip.get("vip_end")) >= 0) {
            return;
        }
        Map<String, Object> vip = new LinkedHashMap<>(adminVip);
        vip.put("id", own != null ? own.get("id") : account.vips.size() + 1);
        vip.put("user_id", userId);
        vip.put("user_phone", record.get("bind_user_phone"));
        vip.put("user_map_id", record.get("id"));
        vip.put("child_vip_num", 0);
        account.vips.put(userId, vip);
        seatVips.add(userId);
    }

    private Map<String, Object> byId(int id) {
        for (Map<String, Object> record : account.userMaps.values()) {
            if (num(record, "id") == id) {
                return record;
            }
        }
        return null;
    }

    /** Whether record is ancestorId's record or below it. */
    private boolean under(Map<String, Object> record, int ancestorId) {
        for (int steps = 0; record != null && steps <= account.userMaps.size(); steps++) {
            if (num(record, "id") == ancestorId) {
                return true;
            }
            int parentId = num(record, "parent_id");
            record = parentId == 0 ? null : byId(parentId);
        }
        return false;
    }

    private boolean hasStaff(Map<String, Object> record) {
        return !children(record).isEmpty();
    }

    private List<Map<String, Object>> children(Map<String, Object> record) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : account.userMaps.values()) {
            if (num(r, "parent_id") == num(record, "id") && r != record) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingInt(r -> num(r, "id")));
        return list;
    }

    /** A UserMapTreeDO of record and everyone under it; a leaf has no childUserMapList. */
    private Map<String, Object> tree(Map<String, Object> record) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String field : FIELDS) {
            out.put(field, record.get(field));
        }
        List<Object> staff = new ArrayList<>();
        for (Map<String, Object> child : children(record)) {
            staff.add(tree(child));
        }
        out.put("childUserMapList", staff.isEmpty() ? null : staff);
        return out;
    }

    private static int num(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
