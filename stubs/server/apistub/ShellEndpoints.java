/*
 * The API stand-in's agent-centre endpoints: the users an agent referred (fetchAgentUser), their
 * cash-out requests (requestCash) and an agent opening VIP for a phone (agentOpenVip). They work
 * over the account store (AccountEndpoints: user maps, VIP, agents, entered agent codes); only
 * agents a test added (addAgent) get anything, so nobody is made VIP without a test's own call.
 */
package apistub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShellEndpoints {

    public final ApiServer server;
    /** referred user_id -> {request_cash, request_cash_time, cashed, cashed_time, cashed_img}. */
    public final Map<Integer, Map<String, Object>> cash = new LinkedHashMap<>();

    public ShellEndpoints(ApiServer server) {
        this.server = server;
        // the account store's lock guards its maps and this class's cash rows alike
        server.route("/wukongtuoke/fetchAgentUser", req -> {
            synchronized (server.account) {
                return agentUsers(req.required("agent_code"), req.intParam("user_id", 0));
            }
        });
        server.route("/wukongtuoke/requestCash", req -> {
            synchronized (server.account) {
                return requestCash(req.intParam("user_id", 0));
            }
        });
        server.route("/wukongtuoke/agentOpenVip", req -> {
            synchronized (server.account) {
                return openVip(req);
            }
        });
    }

    /** The back office paying a requested cash-out, with the receipt picture's URL. Tests only. */
    public void cashOut(int userId, String receiptUrl) {
        synchronized (server.account) {
            Map<String, Object> row = cashRow(userId);
            row.put("cashed", 1);
            row.put("cashed_time", now());
            row.put("cashed_img", receiptUrl);
        }
    }

    private List<Object> agentUsers(String code, int agentUserId) throws ApiServer.ApiError {
        AccountEndpoints account = server.account;
        Map<String, Object> agent = account.agents.get(agentUserId);
        if (agent == null || !code.equals(agent.get("agent_code"))) {
            throw new ApiServer.ApiError(9, "不是该优惠码的代理");
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> entered : account.enteredCodes.entrySet()) {
            if (!code.equals(entered.getValue())) {
                continue;
            }
            int userId = entered.getKey();
            Map<String, Object> map = account.userMaps.get(userId);
            Map<String, Object> vip = account.vips.get(userId);
            boolean isVip = account.isVip(userId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", list.size() + 1);
            row.put("user_id", userId);
            row.put("user_phone", map == null ? null : map.get("bind_user_phone"));
            row.put("create_time", map == null ? null : map.get("create_time"));
            row.put("belong_agent_code", code);
            row.put("vip", isVip ? 1 : 0);
            row.put("vip_end_time", vip == null ? null : vip.get("vip_end"));
            // the agent earns the code's coupon value on each referred member
            row.put("money", isVip ? agent.get("coupon_money") : 0);
            row.putAll(cashRow(userId));
            list.add(row);
        }
        return list;
    }

    private String requestCash(int userId) throws ApiServer.ApiError {
        if (!server.account.enteredCodes.containsKey(userId)) {
            throw new ApiServer.ApiError(9, "该用户不是推广用户");
        }
        if (!server.account.isVip(userId)) {
            throw new ApiServer.ApiError(2, "该用户未开通会员，无法提现");
        }
        Map<String, Object> row = cashRow(userId);
        if (Integer.valueOf(1).equals(row.get("request_cash"))) {
            throw new ApiServer.ApiError(2, "已申请提现");
        }
        row.put("request_cash", 1);
        row.put("request_cash_time", now());
        return "申请成功";
    }

    private String openVip(ApiRequest req) throws ApiServer.ApiError {
        AccountEndpoints account = server.account;
        int vipType = req.intParam("vip_type", 0);
        int years = req.intParam("vip_year", 0);
        int childVipNum = req.intParam("child_vip_num", 0);
        String phone = req.required("phone");
        if ((vipType != 1 && vipType != 2) || years < 1 || years > 3 || (vipType == 2 && childVipNum < 1)) {
            throw new ApiServer.ApiError(1, "开通参数错误");
        }
        Map<String, Object> agent = account.agents.get(req.intParam("agent_user_id", 0));
        if (agent == null) {
            throw new ApiServer.ApiError(9, "不是代理");
        }
        int left = ((Number) agent.get("vip_count")).intValue();
        if (left <= 0) {
            throw new ApiServer.ApiError(2, "开通次数已用完");
        }
        Integer userId = null;
        for (Map.Entry<Integer, Map<String, Object>> map : account.userMaps.entrySet()) {
            if (phone.equals(map.getValue().get("bind_user_phone"))) {
                userId = map.getKey();
            }
        }
        if (userId == null) {
            throw new ApiServer.ApiError(9, "该手机号尚未注册");
        }
        account.grantVip(userId, vipType, years, vipType == 2 ? childVipNum : 0);
        agent.put("vip_count", left - 1);
        return "开通成功";
    }

    private Map<String, Object> cashRow(int userId) {
        Map<String, Object> row = cash.get(userId);
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("request_cash", 0);
            row.put("request_cash_time", null);
            row.put("cashed", 0);
            row.put("cashed_time", null);
            row.put("cashed_img", null);
            cash.put(userId, row);
        }
        return row;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
