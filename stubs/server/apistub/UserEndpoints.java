/*
 * The API stand-in's sign-in service, which the sign-in library stand-in (com.blulioncn.user) calls:
 * /user/login (phone -> UserDO; a new phone gets a new user), /user/info (user_id -> UserDO, code
 * 401 for an unknown user), /user/update (user_id, nickname -> UserDO) and /user/feedback
 * (user_id, content). Users live in memory; a user's `vip` is read from the account store's VIP,
 * the one fetchUserVipInfo answers, so nobody is VIP until a test's own grantVip call says so.
 */
package apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserEndpoints {

    public final ApiServer server;
    /** user id -> UserDO-shaped map. */
    public final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    /** Feedback received: {user_id, content}. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();

    public UserEndpoints(ApiServer server) {
        this.server = server;
        server.route("/user/login", req -> withVip(login(req.required("phone").trim())));
        server.route("/user/info", req -> withVip(user(req.required("user_id"))));
        server.route("/user/update", req -> {
            Map<String, Object> user = user(req.required("user_id"));
            user.put("nickname", req.required("nickname"));
            return withVip(user);
        });
        server.route("/user/feedback", req -> {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("user_id", user(req.required("user_id")).get("id"));
            entry.put("content", req.required("content"));
            feedback.add(entry);
            return entry;
        });
    }

    public synchronized Map<String, Object> login(String phone) throws ApiServer.ApiError {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiServer.ApiError(1, "手机号格式不正确");
        }
        for (Map<String, Object> user : users.values()) {
            if (phone.equals(user.get("phone"))) {
                return user;
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        int id = 10001 + users.size();
        user.put("id", id);
        user.put("phone", phone);
        user.put("nickname", "用户" + phone.substring(phone.length() - 4));
        user.put("headimg", "");
        users.put(id, user);
        return user;
    }

    public synchronized Map<String, Object> user(String userId) throws ApiServer.ApiError {
        Map<String, Object> user = null;
        try {
            user = users.get(Integer.parseInt(userId.trim()));
        } catch (NumberFormatException e) {
            // an id that is not a number is an unknown user
        }
        if (user == null) {
            throw new ApiServer.ApiError(401, "用户不存在或已在其他设备登录");
        }
        return user;
    }

    /** The user as the service answers it: with `vip` from the account store. */
    public Map<String, Object> withVip(Map<String, Object> user) {
        Map<String, Object> reply = new LinkedHashMap<>(user);
        reply.put("vip", server.account.isVip((Integer) user.get("id")));
        return reply;
    }
}
