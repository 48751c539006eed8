package app.remote.config;

import app.common.base.util.ToastUtil;

/**
 * The agent (franchise) settings of the remote app config: whether this build sells through
 * agents ("agent" = "1": the VIP centre row, the discount-code row and the VIP badge show on the
 * 我的 tab), and the agent / sales contact's phone and WeChat id.
 */
public class AgentConfig {

    public static boolean isAgent() {
        return "1".equals(ToastUtil.getConfig("agent"));
    }

    public static String getPhone() {
        return ToastUtil.getConfig("agent_phone");
    }

    public static String getWechat() {
        return ToastUtil.getConfig("agent_wechat");
    }
}
