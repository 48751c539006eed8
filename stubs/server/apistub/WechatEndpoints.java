/*
 * The API stand-in's anti-ban calling (Ffh) endpoints, over the accounts in
 * stubs/data/ffh/accounts.json: ffhUserInfo (an account's profile), ffhBind (binds a callee to a
 * free middle number X of the account), ffhUnBind (frees it) and fetchFfhWebDial (the newest
 * number clicked on the account's web dial page, which addFfhWebDial records).
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class WechatEndpoints {

    public static final String PROVIDER = "stub";

    public final ApiServer server;
    public final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    /** bind_id -> the bind (FfhBindDO-shaped). */
    public final Map<String, Map<String, Object>> binds = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> webDials = new CopyOnWriteArrayList<>();
    public final AtomicInteger ids = new AtomicInteger();

    public WechatEndpoints(ApiServer server) {
        this.server = server;
        for (Object account : JSON.parseArray(MapEndpoints.read(new File("stubs/data/ffh/accounts.json")))) {
            JSONObject a = (JSONObject) account;
            accounts.put(a.getString("username"), a);
        }

        server.route("/wukongtuoke/ffhUserInfo", req -> {
            JSONObject info = new JSONObject(new LinkedHashMap<>(account(req.param("username"))));
            info.remove("numbers");
            return info;
        });

        server.route("/wukongtuoke/ffhBind", req -> {
            JSONObject account = usable(req.param("username"));
            String callee = req.required("callee").replaceAll("[\\s-]", "");
            if (!callee.matches("1\\d{10}|0\\d{9,11}")) {
                throw new ApiServer.ApiError(1, "被叫号码不正确");
            }
            List<String> used = new ArrayList<>();
            for (Map<String, Object> bind : binds.values()) {
                used.add((String) bind.get("tel_x"));
            }
            for (Object number : account.getJSONArray("numbers")) {
                if (!used.contains(number)) {
                    String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    Map<String, Object> bind = new LinkedHashMap<>();
                    bind.put("success", true);
                    bind.put("bind_id", "B" + ids.incrementAndGet());
                    bind.put("cdr_id", "C" + ids.get());
                    bind.put("cdr_date", now);
                    bind.put("tel_x", number);
                    bind.put("tel_b", callee);
                    bind.put("caller", account.getString("mobile_phone"));
                    bind.put("provider", PROVIDER);
                    bind.put("call_mode", 1);
                    binds.put((String) bind.get("bind_id"), bind);
                    return bind;
                }
            }
            throw new ApiServer.ApiError(1, "中间号都在使用中，请稍后再拨");
        });

        server.route("/wukongtuoke/ffhUnBind", req -> {
            if (binds.remove(req.required("bind_id")) == null) {
                throw new ApiServer.ApiError(9, "绑定不存在");
            }
            return true;
        });

        server.route("/wukongtuoke/fetchFfhWebDial", req -> {
            String account = account(req.param("account")).getString("username");
            for (int i = webDials.size() - 1; i >= 0; i--) {
                if (account.equals(webDials.get(i).get("account"))) {
                    return webDials.get(i);
                }
            }
            throw new ApiServer.ApiError(9, "暂无点拨记录");
        });

        // the web dial page's side: a number clicked there for the account
        server.route("/wukongtuoke/addFfhWebDial", req -> addWebDial(req.param("account"), req.required("phone")));
    }

    /** A number clicked on the account's web dial page (tests call it as the page would). */
    public Map<String, Object> addWebDial(String username, String phone) throws ApiServer.ApiError {
        Map<String, Object> dial = new LinkedHashMap<>();
        dial.put("id", ids.incrementAndGet());
        dial.put("account", usable(username).getString("username"));
        dial.put("phone", phone);
        dial.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        webDials.add(dial);
        return dial;
    }

    public JSONObject account(String username) throws ApiServer.ApiError {
        JSONObject account = username == null ? null : accounts.get(username);
        if (account == null) {
            throw new ApiServer.ApiError(9, "账号不存在");
        }
        return account;
    }

    /** The account, when it is neither locked nor expired. */
    public JSONObject usable(String username) throws ApiServer.ApiError {
        JSONObject account = account(username);
        if (account.getIntValue("admin_lock") != 0) {
            throw new ApiServer.ApiError(2, "账号已被锁定");
        }
        if (account.getString("expire_date").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
            throw new ApiServer.ApiError(3, "账号已过期");
        }
        return account;
    }
}
