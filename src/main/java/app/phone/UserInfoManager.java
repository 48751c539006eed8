/*
 * Gives access to the logged-in user's profile, server mapping record and VIP status. Profile
 * fields come straight from UserSession, while the mapping and VIP records are fetched through
 * Api, written as fastjson JSON under CACHE_KEY_* keys and read back by those keys through
 * CacheManager. The refresh methods need a logged-in session and otherwise only show a toast, and
 * the VIP checks read the cached record, so they show the result of the last successful refresh.
 * canUseVipFeature and canUseUserVip return true in any non-paid build.
 */
package app.phone;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blulioncn.user.api.domain.UserDO;
import com.blulioncn.user.login.ui.LoginBaseActivity;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.UserMapDO;
import com.solradex.tuoke.api.UserVipDO;

import app.base.common.data.cache.CacheManager;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.base.user.UserSession;
import app.common.account.stats.event.EventTracker;
import app.base.helper.util.AccountUtils;

/**
 * 用户信息组件
 */
public class UserInfoManager {

    public static UserInfoManager instance;

    /**
     * Same double-checked locking as CallHelper: the inner check stops two threads from both
     * creating an instance.
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 刷新用户映射信息
     */
    public void refreshUserMapInfo() {
        if (UserSession.isLoggedIn()) {
            int userId = UserSession.getUser().id;
            Api api = new Api();
            api.fetchUserMapInfo(String.valueOf(userId), new Api.Callback() {
                @Override
                public void onSuccess(Object data) {
                    UserMapDO udo = (UserMapDO) data;
                    saveUserMapInfo(udo);
                }

                @Override
                public void onFial(int errorNo, String errorMsg) {
                    LogUtils.d("fetchUserMapInfo onFial:" + errorMsg);
                    // Only error number 9 drops the cached mapping record; any other failure keeps
                    // it and is only logged.
                    if (errorNo == 9) {
                        CacheManager.getInstance().remove("CACHE_KEY_USER_MAP_INFO");
                    }
                }
            });
        } else {
            ToastUtil.show("未登录");
        }
    }

    /**
     * 刷新用户会员信息
     */
    public void refreshUserVipInfo() {
        if (UserSession.isLoggedIn()) {
            int userId = UserSession.getUser().id;
            Api api = new Api();
            api.fetchUserVipInfo(String.valueOf(userId), new Api.Callback() {
                @Override
                public void onSuccess(Object data) {
                    UserVipDO udo = (UserVipDO) data;
                    // A null result leaves any earlier cached VIP record in place, and
                    // serialization exceptions are printed and swallowed.
                    if (udo != null) {
                        try {
                            ToastUtil.putString("sp_name_sharepref_cache_000", "CACHE_KEY_USER_VIP_INFO",
                                    JSON.toJSONString(udo));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFial(int errorNo, String errorMsg) {
                    LogUtils.d("fetchUserVipInfo onFial:" + errorMsg);
                    if (errorNo == 9) {
                        CacheManager.getInstance().remove("CACHE_KEY_USER_VIP_INFO");
                    }
                }
            });
        } else {
            ToastUtil.show("未登录");
        }
    }

    public String getHeadimg() {
        return UserSession.getUser().headimg;
    }

    public int getUserId() {
        return UserSession.getUser().id;
    }

    /**
     * Returns -1 when nothing is cached under the mapping key.
     */
    public int getUserMapId() {
        UserMapDO udo = CacheManager.getInstance().get("CACHE_KEY_USER_MAP_INFO", new UserMapTypeReference(this));
        return udo != null ? udo.id : -1;
    }

    public String getNickname() {
        return UserSession.getUser().nickname;
    }

    public String getPhone() {
        return UserSession.getUser().phone;
    }

    public UserVipDO getUserVipInfo() {
        return CacheManager.getInstance().get("CACHE_KEY_USER_VIP_INFO", new TypeReference<UserVipDO>() {
        });
    }

    /**
     * 会员管理权限
     */
    public boolean hasChildVip() {
        // isAdvancedVipValid is checked first, so the cached record is non-null when child_vip_num
        // is read; it needs at least one child slot.
        return isAdvancedVipValid() && getUserVipInfo().child_vip_num > 0;
    }

    public boolean isAdvancedVipValid() {
        UserVipDO vipInfo = getUserVipInfo();
        if (vipInfo != null) {
            // Valid only for vip_type 2 while the current time has not passed vip_end as parsed by
            // AccountUtils.parseTime; the end instant itself still counts because the comparison
            // is <=.
            if (vipInfo.vip_type == 2 && System.currentTimeMillis() <= AccountUtils.parseTime(vipInfo.vip_end)) {
                return true;
            }
        }
        return false;
    }

    public boolean isBasicVipValid() {
        UserVipDO vipInfo = getUserVipInfo();
        if (vipInfo != null) {
            // Same expiry rule as the advanced check, but it needs vip_type 1.
            if (vipInfo.vip_type == 1 && System.currentTimeMillis() <= AccountUtils.parseTime(vipInfo.vip_end)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 使用VIP功能
     */
    public boolean canUseVipFeature() {
        // In a paid build, an unexpired cached record of vip_type 2 or 1 is needed; any other type
        // or an expired record returns false.
        if (!AccountUtils.isPaidVersion()) {
            return true;
        }

        if (isAdvancedVipValid()) {
            return true;
        }

        if (isBasicVipValid()) {
            return true;
        }
        return false;
    }

    public boolean canUseUserVip() {
        if (!AccountUtils.isPaidVersion()) {
            return true;
        }
        // Paid builds go by UserDO.isVip of the session user instead of the cached VIP record; no
        // user gives false.
        UserDO udo = UserSession.getUser();
        if (udo != null) {
            return udo.isVip();
        }
        return false;
    }

    public void saveUserMapInfo(UserMapDO udo) {
        // A null record writes nothing, and serialization exceptions are printed and swallowed.
        if (udo != null) {
            try {
                ToastUtil.putString("sp_name_sharepref_cache_000", "CACHE_KEY_USER_MAP_INFO", JSON.toJSONString(udo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拉起登录
     */
    public void login(Context context) {
        EventTracker.onEvent("LOGIN");
        // The null splash callback makes LoginSuccessCallback skip splash routing and only bind
        // the mapping and refresh VIP info.
        LoginBaseActivity.start(context, new LoginSuccessCallback(UserInfoManager.this, null),
                LoginBaseActivity.loginStyle, LoginBaseActivity.loginTitle, LoginBaseActivity.loginPolicy);
    }

    /**
     * Empty marker type; LoginSuccessCallback casts any non-null instance to
     * SplashActivity.LoginListener.
     */
    public interface SplashLoginCallback {

    }
}
