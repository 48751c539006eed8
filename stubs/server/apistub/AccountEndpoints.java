/*
 * The API stand-in's start and account endpoints: the app config, update.json, the site's pages
 * (page.html?id=N), user-map binding, VIP info and prices, agent info and codes, coupons and the
 * home support services. The store is in memory, keyed by the user_id the client sends; the
 * config, prices, services, update info and page titles come from stubs/data/account.json. Nobody is VIP, an agent or holds a coupon until a test's own
 * call (grantVip, addAgent, addCoupon) says so.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AccountEndpoints {

    public final ApiServer server;
    /** stubs/data/account.json: config, vip_price, support_services, update, pages. */
    public final JSONObject data;
    /** user_id -> UserMapDO. */
    public final Map<Integer, Map<String, Object>> userMaps = new LinkedHashMap<>();
    /** user_id -> UserVipDO; only grantVip adds one. */
    public final Map<Integer, Map<String, Object>> vips = new LinkedHashMap<>();
    /** user_id -> AgentInfoDO; only addAgent adds one. */
    public final Map<Integer, Map<String, Object>> agents = new LinkedHashMap<>();
    /** user_id -> the agent code the user entered. */
    public final Map<Integer, String> enteredCodes = new LinkedHashMap<>();
    /** coupon code -> {type, code, money, used}; only addCoupon adds one. */
    public final Map<String, Map<String, Object>> coupons = new LinkedHashMap<>();
    private final Random random = new Random();
    private final File apk;

    public AccountEndpoints(ApiServer server) {
        this.server = server;
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/data/account.json").toPath()),
                    StandardCharsets.UTF_8));
            apk = writeApk();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        server.route("/index.php/Admin/Config/api", req -> {
            JSONObject config = data.getJSONObject("config").getJSONObject(req.required("key"));
            if (config == null) {
                throw new ApiServer.ApiError(9, "没有配置 " + req.param("key"));
            }
            return config;
        });
        server.raw("/apk/wukongtuoke/update.json", (req, exchange) -> {
            JSONObject update = (JSONObject) data.getJSONObject("update").clone();
            update.put("url", server.fileUrl(apk));
            ApiServer.reply(exchange, 200, "application/json; charset=utf-8",
                    update.toJSONString().getBytes(StandardCharsets.UTF_8));
        });
        // the app names the page both ways
        server.raw("/index.php/Home/Index/page.html", this::page);
        server.raw("/index.php/home/index/page.html", this::page);
        server.route("/wukongtuoke/bindUserMapId", req -> bindUserMap(req.required("user_id"), req.param("user_phone")));
        server.route("/wukongtuoke/fetchUserMapInfo", req -> found(userMaps, req.required("bind_user_id"), "用户未绑定"));
        server.route("/wukongtuoke/fetchUserVipInfo", req -> found(vips, req.required("user_id"), "未开通会员"));
        server.route("/wukongtuoke/featchVipPrice", req -> {
            JSONObject price = data.getJSONObject("vip_price").getJSONObject(req.required("vip_type"));
            if (price == null) {
                throw new ApiServer.ApiError(1, "会员类型错误");
            }
            return price;
        });
        server.route("/wukongtuoke/fetchAgentInfo", req -> found(agents, req.required("user_id"), "不是代理"));
        server.route("/wukongtuoke/fetchAgentCode", req -> agentCode(req.required("user_id")));
        server.route("/wukongtuoke/setAgentCode", req -> setAgentCode(req));
        server.route("/wukongtuoke/fetchTuokeSupportServices", req -> supportServices());
        server.route("/wukongtuoke/useCouponV2", req -> useCoupon(req.required("type"), req.required("code")));
    }

    /** Grants userId VIP of vipType (1 personal, 2 company) for years from now. Tests only. */
    public Map<String, Object> grantVip(int userId, int vipType, int years) {
        return grantVip(userId, vipType, years, 0);
    }

    /** As grantVip, with childVipNum seats for a company VIP's staff. Tests only. */
    public synchronized Map<String, Object> grantVip(int userId, int vipType, int years, int childVipNum) {
        Map<String, Object> map = userMaps.get(userId);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, years);
        Map<String, Object> vip = new LinkedHashMap<>();
        vip.put("id", vips.containsKey(userId) ? vips.get(userId).get("id") : vips.size() + 1);
        vip.put("user_id", userId);
        vip.put("user_phone", map == null ? null : map.get("bind_user_phone"));
        vip.put("user_map_id", map == null ? 0 : map.get("id"));
        vip.put("vip_type", vipType);
        vip.put("vip_start", now());
        vip.put("vip_end", format(end.getTime()));
        vip.put("vip_year", years);
        vip.put("createtime", now());
        vip.put("child_vip_num", childVipNum);
        vips.put(userId, vip);
        return vip;
    }

    /** Whether userId holds VIP that has not ended (for UserDO.vip). */
    public synchronized boolean isVip(int userId) {
        Map<String, Object> vip = vips.get(userId);
        return vip != null && now().compareTo((String) vip.get("vip_end")) <= 0;
    }

    /** Makes userId an agent and returns the 6-digit agent code users enter. Tests only. */
    public synchronized String addAgent(int userId, String phone, double couponMoney, int vipCount) {
        String code;
        do {
            code = String.valueOf(100000 + random.nextInt(900000));
        } while (agentByCode(code) != null);
        Map<String, Object> agent = new LinkedHashMap<>();
        agent.put("id", agents.size() + 1);
        agent.put("user_id", userId);
        agent.put("coupon_money", couponMoney);
        agent.put("user_phone", phone);
        agent.put("agent_code", code);
        agent.put("vip_count", vipCount);
        agent.put("create_time", now());
        agents.put(userId, agent);
        return code;
    }

    /** Adds a coupon of type worth money that useCouponV2 can take once. Tests only. */
    public synchronized void addCoupon(String type, String code, double money) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("type", type);
        coupon.put("code", code);
        coupon.put("money", money);
        coupon.put("used", false);
        coupons.put(code, coupon);
    }

    /** A plain HTML page titled from account.json's pages by its id; 404 for an id it lacks. */
    private void page(ApiRequest req, HttpExchange exchange) throws IOException {
        String title = data.getJSONObject("pages").getString(req.param("id", ""));
        if (title == null) {
            ApiServer.reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1></body></html>";
        ApiServer.reply(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized Map<String, Object> bindUserMap(String userIdParam, String phone) throws ApiServer.ApiError {
        int userId = userId(userIdParam);
        Map<String, Object> map = userMaps.get(userId);
        if (map == null) {
            map = new LinkedHashMap<>();
            map.put("id", userMaps.size() + 1);
            map.put("bind_user_id", userId);
            map.put("create_time", now());
            map.put("parent_id", 0);
            map.put("super_parent_id", 0);
            userMaps.put(userId, map);
        }
        if (phone != null && !phone.isEmpty()) {
            map.put("bind_user_phone", phone);
        }
        return map;
    }

    private synchronized Map<String, Object> agentCode(String userId) throws ApiServer.ApiError {
        String code = enteredCodes.get(userId(userId));
        if (code == null) {
            throw new ApiServer.ApiError(9, "未填写优惠码");
        }
        return codeResult(agentByCode(code));
    }

    private synchronized Map<String, Object> setAgentCode(ApiRequest req) throws ApiServer.ApiError {
        String code = req.required("agent_code");
        int userId = userId(req.required("user_id"));
        Map<String, Object> agent = agentByCode(code);
        if (agent == null) {
            throw new ApiServer.ApiError(9, "优惠码不存在");
        }
        String entered = enteredCodes.get(userId);
        if (entered != null && !entered.equals(code)) {
            throw new ApiServer.ApiError(2, "已填写过优惠码");
        }
        enteredCodes.put(userId, code);
        return codeResult(agent);
    }

    private synchronized Map<String, Object> useCoupon(String type, String code) throws ApiServer.ApiError {
        Map<String, Object> coupon = coupons.get(code);
        if (coupon == null || !type.equals(coupon.get("type"))) {
            throw new ApiServer.ApiError(9, "优惠券不存在");
        }
        if ((Boolean) coupon.get("used")) {
            throw new ApiServer.ApiError(2, "优惠券已使用");
        }
        coupon.put("used", true);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("money", coupon.get("money"));
        return result;
    }

    /** The services with each image copied to the server's files and named by its URL. */
    private List<Object> supportServices() throws IOException {
        List<Object> list = new ArrayList<>();
        JSONArray services = data.getJSONArray("support_services");
        for (int i = 0; i < services.size(); i++) {
            JSONObject service = (JSONObject) services.getJSONObject(i).clone();
            File image = new File("stubs/data", service.getString("img"));
            File served = new File(server.filesDir, image.getName());
            Files.copy(image.toPath(), served.toPath(), StandardCopyOption.REPLACE_EXISTING);
            service.put("img", server.fileUrl(served));
            list.add(service);
        }
        return list;
    }

    private Map<String, Object> agentByCode(String code) {
        for (Map<String, Object> agent : agents.values()) {
            if (code.equals(agent.get("agent_code"))) {
                return agent;
            }
        }
        return null;
    }

    private static Map<String, Object> codeResult(Map<String, Object> agent) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("agent_code", agent.get("agent_code"));
        result.put("coupon_money", agent.get("coupon_money"));
        return result;
    }

    private synchronized Map<String, Object> found(Map<Integer, Map<String, Object>> table, String userId,
                                                   String missing) throws ApiServer.ApiError {
        Map<String, Object> row = table.get(userId(userId));
        if (row == null) {
            throw new ApiServer.ApiError(9, missing);
        }
        return row;
    }

    private static int userId(String param) throws ApiServer.ApiError {
        try {
            return Integer.parseInt(param.trim());
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(1, "用户ID错误");
        }
    }

    /** The download update.json names: an APK container holding the version it brings. */
    private File writeApk() throws IOException {
        JSONObject update = data.getJSONObject("update");
        File file = new File(server.filesDir, "wukongtuoke_" + update.getString("versionName") + ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("assets/version.json"));
            zip.write(update.toJSONString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return file;
    }

    private static String now() {
        return format(new Date());
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
